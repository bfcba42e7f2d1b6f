package com.syvero.user.common.tnp;

/**
 * A row of the settings lists: its id, name, the "show" mark, its height in dp (0: as tall as its
 * text) and whether the right arrow shows.
 */
public class TNPUserCommonSettingItem {

    private int id;
    private String name;
    private boolean show;
    private int itemHeight;
    private boolean showRightIcon = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public boolean isShowRightIcon() {
        return showRightIcon;
    }

    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
    }
}
