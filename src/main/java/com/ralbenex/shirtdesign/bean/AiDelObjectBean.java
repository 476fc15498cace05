/*
 * Holds four strings (a base URI, a URI, a name and a password) with plain getters and setters.
 */
package com.ralbenex.shirtdesign.bean;

public class AiDelObjectBean {
    private String baseUri;
    private String uri;
    private String name;
    private String password;

    public String getBaseUri() {
        return baseUri;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Builds JSON-like text by hand, with single quotes and tab indents. Values are inserted
     * unescaped, and a null field prints as null.
     */
    public String getString(){
       return "{\n\t'baseUri':'" + baseUri + "',\n\t'uri':'"
                + uri +"',\n\t'name':'"
                + name + "',\n\t'password':'"
                + password + "'\n}";
    }

    public String getUri() {
        return uri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
