package com.pridevio.radioific.dao;

import java.util.List;

public class RadioDAO {

    public List<Post> posts;

    public static class Post {
        public String title;
        public String url;
        public CustomFields custom_fields;
    }

    public static class CustomFields {
        public List<String> customfield_reputation_1, customfield_music_link_1, customfield_categories,
                customfield_radiostation_name, customfield_radioimage_url;
    }
}
