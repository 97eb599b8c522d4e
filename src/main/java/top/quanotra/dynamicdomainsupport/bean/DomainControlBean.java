/*
 * Carries a version number, a default domain and a list of other domains, each marked @Expose for
 * Gson, plus the domain chosen at runtime; toString prints all four fields.
 */
package top.quanotra.dynamicdomainsupport.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DomainControlBean {

    @Expose
    public int versionCode;
    @Expose
    public @Nullable DomainConfigBean defaultDomain;
    @Expose
    public @Nullable List<DomainConfigBean> otherDomainList;
    @Expose
    public transient @Nullable DomainConfigBean currentSelectedDomain;

    @NonNull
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
