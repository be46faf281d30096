/*
 * Names one label within a home column and holds the entries shown under it.
 */
package com.zenvira.bakingshop.entity;

import java.util.List;

/**
 * 栏目内的一个标签及其数据
 */
public class HomeCommLabelEntity {
    public String label_name;
    public List<HomeCommDataEntity> data_list;

    public String getLabel_name() {
        return label_name;
    }

    public List<HomeCommDataEntity> getData_list() {
        return data_list;
    }
}
