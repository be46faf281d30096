// Stand-in for the Aliyun VOD player SDK, which cannot be had here: no registry serves it. What a video is
// played with: its id, its play credential and a title; the quality the app asks for is not kept.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    private final String vid;
    private final String playAuth;
    private final String title;

    private AliyunPlayAuth(AliyunPlayAuthBuilder b) {
        vid = b.vid;
        playAuth = b.playAuth;
        title = b.title;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getTitle() {
        return title;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;
        private String title;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuality(String quality) {
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(this);
        }
    }
}
