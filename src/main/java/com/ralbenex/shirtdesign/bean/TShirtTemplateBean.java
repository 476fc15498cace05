/*
 * Holds a template catalogue that Gson parses from the asset TShirtTemplate.json and that is
 * shared as a single instance. The nested holder class reads and parses the asset only when
 * getInstance first touches it, through class initialisation; after that every caller gets the
 * same object. The catalogue has four named categories, each a list of styles, and each style has
 * a list of material entries with position, size, angle and image. Gson maps JSON keys to these
 * field names exactly as written, capital letters included.
 */
package com.ralbenex.shirtdesign.bean;

import com.blankj.utilcode.util.ResourceUtils;

import java.util.List;

import com.google.gson.Gson;

public class TShirtTemplateBean {

    private TemplatesBean Templates;

    /**
     * Private, so outside code cannot create instances; Gson builds them by reflection, and
     * getInstance hands out the shared one.
     */
    private TShirtTemplateBean() {

    }

    public static class TemplatesBeanHolder {

        private static final Gson gson = new Gson();

        /**
         * Static fields initialise in the order they are written, so this string is ready before
         * the next line parses it.
         */
        private static final String configJson = ResourceUtils.readAssets2String("TShirtTemplate.json");

        private static final TShirtTemplateBean tShirtTemplateBean = gson.fromJson(configJson, TShirtTemplateBean.class);

        private static final TShirtTemplateBean sINSTANCE = tShirtTemplateBean;

        private TemplatesBeanHolder() {
        }
    }

    /**
     * The first call loads TemplatesBeanHolder, which reads and parses the asset; later calls
     * return the same object. Changes made through its setters are therefore seen by every caller.
     */
    public static TShirtTemplateBean getInstance() {
        return TemplatesBeanHolder.sINSTANCE;
    }

    /**
     * The accessor names differ from the field Templates. Gson binds to the field, so renaming the
     * field changes which JSON key is read.
     */
    public TemplatesBean getTemplatesBean() {
        return Templates;
    }

    public void setTemplatesBean(TemplatesBean templatesBean) {
        Templates = templatesBean;
    }

    public static class TemplatesBean {
        private List<StyleBean> Campus;
        private List<StyleBean> Creative;
        private List<StyleBean> Fashion;
        private List<StyleBean> Youth;

        public List<StyleBean> getCampus() {
            return Campus;
        }

        public List<StyleBean> getCreative() {
            return Creative;
        }

        public List<StyleBean> getFashion() {
            return Fashion;
        }

        public List<StyleBean> getYouth() {
            return Youth;
        }

        public void setCampus(List<StyleBean> campus) {
            Campus = campus;
        }

        public void setCreative(List<StyleBean> creative) {
            Creative = creative;
        }

        public void setFashion(List<StyleBean> fashion) {
            Fashion = fashion;
        }

        public void setYouth(List<StyleBean> youth) {
            Youth = youth;
        }

    }

    public static class StyleBean {

        /**
         * titleResid has no accessor, so code here can only observe the value Gson writes into it.
         */
        private int titleResid = 0;
        private int backgroundWidth = 0;
        /**
         * Height is a double while width is an int, so the two dimensions do not share a number
         * type.
         */
        private double backgroundHeight;
        private String coverUrl;
        private List<MaterialsBean> range;

        public double getBackgroundHeight() {
            return backgroundHeight;
        }

        public int getBackgroundWidth() {
            return backgroundWidth;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public List<MaterialsBean> getRange() {
            return range;
        }

        public void setBackgroundHeight(double backgroundHeight) {
            this.backgroundHeight = backgroundHeight;
        }

        public void setBackgroundWidth(int backgroundWidth) {
            this.backgroundWidth = backgroundWidth;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setRange(List<MaterialsBean> range) {
            this.range = range;
        }

    }

    public static class MaterialsBean {

        /**
         * One placed item of a style: a type string, a centre point, a size, a rotation angle and
         * an image address, all taken as read from the JSON. No units or ranges are checked here.
         */
        private String type;
        private double centerX;
        private double centerY;
        private double width;
        private double height;
        private double angle;
        private String imageUrl;

        public double getAngle() {
            return angle;
        }

        public double getCenterX() {
            return centerX;
        }

        public double getCenterY() {
            return centerY;
        }

        public double getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }

        public double getWidth() {
            return width;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }

        public void setCenterX(double centerX) {
            this.centerX = centerX;
        }

        public void setCenterY(double centerY) {
            this.centerY = centerY;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }
}
