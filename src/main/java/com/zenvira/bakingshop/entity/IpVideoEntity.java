/*
 * One video type fills several roles: the response wrapper, a page that lists items in list, a
 * series, and a single episode. A series has a name, cover, logo image, episode counts, attendance
 * count and update mark, with its courses in series_course. An episode has a video id, course
 * name, subject, watch count and episode.
 */
package com.zenvira.bakingshop.entity;

import app.common.api.ApiResponse;

import java.util.List;

/**
 * IP 视频：列表页（list）、合集、合集详情和剧集共用
 */
public class IpVideoEntity extends ApiResponse<IpVideoEntity> {
    public List<IpVideoEntity> list;
    public String series_id;
    public String series_name;
    public String course_id;
    public String course_img;
    public String log_img;
    public String max_episode;
    public String atten_class_num;
    public String update_to;
    /**
     * The episodes of a series nest the same type.
     */
    public List<IpVideoEntity> series_course;
    public String video_id;
    public String course_name;
    public String course_subject;
    public String watch_count;
    public String episode;
    /**
     * A screen flag set with setCurrent to mark one episode as the current one.
     */
    public boolean current;

    public List<IpVideoEntity> getList() {
        return list;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getLog_img() {
        return log_img;
    }

    public String getMax_episode() {
        return max_episode;
    }

    public String getAtten_class_num() {
        return atten_class_num;
    }

    public String getUpdate_to() {
        return update_to;
    }

    public List<IpVideoEntity> getSeries_course() {
        return series_course;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public String getWatch_count() {
        return watch_count;
    }

    public String getEpisode() {
        return episode;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
