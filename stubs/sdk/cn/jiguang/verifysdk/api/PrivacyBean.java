// Stand-in for JVerification (not served): one agreement link shown on the login page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;
    private final String bookMark;

    public PrivacyBean(String name, String url, String separator, String bookMark) {
        this.name = name;
        this.url = url;
        this.separator = separator;
        this.bookMark = bookMark;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSeparator() {
        return separator;
    }

    public String getBookMark() {
        return bookMark;
    }
}
