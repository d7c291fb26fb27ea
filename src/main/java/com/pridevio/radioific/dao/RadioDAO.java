/*
 * Public-field model of the posts payload, nesting each post's custom fields and its list of
 * station names.
 */
package com.pridevio.radioific.dao;

import java.util.List;

public class RadioDAO {

    public List<Post> posts;

    public static class Post {
        public CustomFields custom_fields;
    }

    public static class CustomFields {
        public List<String> customfield_radiostation_name;
    }
}
