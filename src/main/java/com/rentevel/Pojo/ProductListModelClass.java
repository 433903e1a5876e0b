/*
 * Carries one wishlist product through setters and getters; WishListAdapter shows the name, price
 * and sale price as text and hands the image address to Picasso.
 */
package com.rentevel.Pojo;

/**
 * One product of a list, as the server sends it. sprice is the sale price.
 */
public class ProductListModelClass {

    private String id;
    private String name;
    /**
     * Kept as text, so prices appear as sent, with no number formatting; a field that is never set
     * stays null.
     */
    private String price;
    private String sprice;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
