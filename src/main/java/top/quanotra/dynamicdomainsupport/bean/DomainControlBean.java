package top.quanotra.dynamicdomainsupport.bean;

import java.util.List;

import zd.Expose;

import zj.NonNull2;
import zj.Nullable2;

/**
 * Holds the domain settings: a version number, a default domain, alternatives and the current
 * pick.
 */
public final class DomainControlBean {

    @Expose
    public int versionCode;
    @Expose
    public @Nullable2 DomainConfigBean defaultDomain;
    @Expose
    public @Nullable2 List<DomainConfigBean> otherDomainList;
    @Expose
    public transient @Nullable2 DomainConfigBean currentSelectedDomain;

    @NonNull2
    @Override
    public String toString() {
        return "DomainControlBean{" +
                "versionCode=" + versionCode +
                ", defaultDomain=" + defaultDomain +
                ", otherDomainList=" + otherDomainList +
                ", currentSelectedDomain=" + currentSelectedDomain +
                '}';
    }
}
