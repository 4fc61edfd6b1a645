package com.teldanex.icy.ui.page.tab.designer.model;

/**
 * Date title over one day's group of products: day, month and year of the group and the
 * description of its first product.
 */
public class ProductTitleVHModel {
    private int day;
    private int month;
    private int year;
    private String description;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
