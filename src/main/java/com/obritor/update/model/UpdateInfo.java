/*
 * Serializable model of one available update: a version, a download URL, dialog title and content,
 * and a force flag held as a string. UpdateDialog reads the title and content.
 */
package com.obritor.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private Integer version;
    private String updateUrl;
    private String updateTitle;
    private String updateContent;
    /**
     * Stays "0" unless setForce assigns another string, null included.
     */
    private String force = "0";

    @Override
    public String toString() {
        return "UpdateInfo:{version:" + version
                + "|updateUrl:" + updateUrl
                + "|updateTitle" + updateTitle
                + "|updateContent:" + updateContent
                + "|force:" + force + "}";
    }

    /**
     * Within this class, only toString reads version.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }


    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }
}
