/*
 * Holds one domain entry's parts and joins them into base URLs for the app, web and document
 * paths. Chained setters fill the protocol, host, port and suffixes. Each URL getter concatenates
 * the protocol, "://", the host, an optional ":port", "/" and an optional suffix plus "/". The web
 * and document URLs keep the port only after setDisableOtherPort(false), because
 * isDisableOtherPort starts true. The app URL keeps any non-empty port.
 */
package top.quanotra.dynamicdomainsupport.bean;

import com.blankj.utilcode.util.StringUtils;

public class DomainConfigBean {
    /**
     * Defaults to true, which drops the port from getWebUrl and getDocUrl.
     */
    private boolean isDisableOtherPort = true;
    private int disableOtherPort;
    // 域名的协议，即 "http" 或 "https"
    private String domainProtocol;
    // 域名
    private String domain;
    // 端口号
    private String port;
    // 域名记录
    private String domainName;
    // 文件域名
    private String fileDomain;
    // 应用路径后缀
    private String appSuffix;
    // 网页路径后缀
    private String webSuffix;
    // 文档路径后缀
    private String docSuffix;
    // 是否为当前使用的域名
    private boolean isUsingCurrentDomain;

    /**
     * Unlike the chained setters below, this setter and setUsingCurrentDomain return nothing.
     */
    public void setDisableOtherPort(boolean disableOtherPort) {
        isDisableOtherPort = disableOtherPort;
    }

    // 是否使用当前域名
    public boolean isUsingCurrentDomain() {
        return isUsingCurrentDomain;
    }

    public void setUsingCurrentDomain(boolean usingCurrentDomain) {
        isUsingCurrentDomain = usingCurrentDomain;
    }

    public String getDomainProtocol() {
        return domainProtocol;
    }

    /**
     * Returns this, so setters can be chained.
     */
    public DomainConfigBean setDomainProtocol(String domainProtocol) {
        this.domainProtocol = domainProtocol;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public DomainConfigBean setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getPort() {
        return port;
    }

    public DomainConfigBean setPort(String port) {
        this.port = port;
        return this;
    }

    public String getDomainName() {
        return domainName;
    }

    public DomainConfigBean setDomainName(String domainName) {
        this.domainName = domainName;
        return this;
    }

    public String getFileDomain() {
        return fileDomain;
    }

    public DomainConfigBean setFileDomain(String fileDomain) {
        this.fileDomain = fileDomain;
        return this;
    }

    public String getAppSuffix() {
        return appSuffix;
    }

    public DomainConfigBean setAppSuffix(String appSuffix) {
        this.appSuffix = appSuffix;
        return this;
    }

    public String getWebSuffix() {
        return webSuffix;
    }

    public DomainConfigBean setWebSuffix(String webSuffix) {
        this.webSuffix = webSuffix;
        return this;
    }

    public String getDocSuffix() {
        return docSuffix;
    }

    public DomainConfigBean setDocSuffix(String docSuffix) {
        this.docSuffix = docSuffix;
        return this;
    }

    public String getAppUrl() {
        return domainProtocol
                .concat("://")
                .concat(domain)
                .concat(StringUtils.isEmpty(port) ? "/" : ":".concat(port).concat("/"))
                .concat(StringUtils.isEmpty(appSuffix) ? "" : appSuffix.concat("/"));
    }

    public String getWebUrl() {
        return domainProtocol
                .concat("://")
                .concat(domain)
                .concat(isDisableOtherPort || StringUtils.isEmpty(port) ? "/" : ":".concat(port).concat("/"))
                .concat(StringUtils.isEmpty(webSuffix) ? "" : webSuffix.concat("/"));
    }

    /**
     * Applies the same port rule as getWebUrl, with docSuffix as the last segment.
     */
    public String getDocUrl() {
        return domainProtocol
                .concat("://")
                .concat(domain)
                .concat(isDisableOtherPort || StringUtils.isEmpty(port) ? "/" : ":".concat(port).concat("/"))
                .concat(StringUtils.isEmpty(docSuffix) ? "" : docSuffix.concat("/"));
    }

    @Override
    public String toString() {
        // Labels differ from the field names: domain prints as domainName, domainName as
        // domainRecord, and port as portNo. The two boolean flags are left out.
        return "DomainConfigBean{" +
                "protocol='" + domainProtocol + '\'' +
                ", domainName='" + domain + '\'' +
                ", portNo='" + port + '\'' +
                ", domainRecord='" + domainName + '\'' +
                ", fileDomain='" + fileDomain + '\'' +
                ", appSuffix='" + appSuffix + '\'' +
                ", webSuffix='" + webSuffix + '\'' +
                ", docSuffix='" + docSuffix + '\'' +
                '}';
    }
}
