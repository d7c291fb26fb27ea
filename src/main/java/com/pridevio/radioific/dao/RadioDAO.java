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
        public List<String> customfield_reputation_1;
        public List<String> customfield_music_link_1;
        public List<String> customfield_categories;
        public List<String> customfield_radiostation_name;
        public List<String> customfield_radioimage_url;
    }
}
