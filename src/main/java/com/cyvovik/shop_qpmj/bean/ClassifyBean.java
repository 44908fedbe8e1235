/*
 * Serializable category node filled by Gson; its rows field nests further ClassifyBean objects,
 * giving a two-level tree. is_select carries no @Expose, so Gson set to honor only exposed fields
 * neither reads nor writes it, leaving it false until setIs_select changes it.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品分类
 *
 */
public class ClassifyBean implements Serializable {

    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String pic;
    @Expose
    public String pid;
    // 第二级分类数据
    @Expose
    public List<ClassifyBean> rows;
    // 非接口字段，代表分类是否被选中
    public boolean is_select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public List<ClassifyBean> getRows() {
        return rows;
    }

    public boolean is_select() {
        return is_select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRows(List<ClassifyBean> rows) {
        this.rows = rows;
    }
}
