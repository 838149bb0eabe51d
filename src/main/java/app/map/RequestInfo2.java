/*
 * Records timing, addressing and error details of one network request. It offers a readable
 * toString dump and a shallow copy. buildKey joins the address, path, degrade type and timings
 * into a #-separated string, encrypts it with Logger2.encrypt under a fixed key, and encodes the
 * bytes with Base64.encode.
 */
package app.map;

import android.text.TextUtils;

import com.amap.api.col.jmsl.hc$b;

public final class RequestInfo2 implements Cloneable
{
    public String csid;
    public hc$b degradeType;
    public String dataSize;
    public int errorCode;
    public int errorCodeSub;
    public String hostname;
    public long connectionTime, readTime, totalTime;// 耗时相关
    public String path;// 请求path
    public String serverIp;// 请求hostname当前使用的ip
    public String serverTime;// 接口标识时间
    public long dnsTime, writeTime;// 耗时相关

    @Override
    public final String toString()
    {
        // Some labels differ from field names: dnsTime prints as DNSTime, dataSize as datasize and
        // errorCode as errorcode, so readers of this output must match these labels.
        return "RequestInfo{" + "csid='" + csid + '\'' + ", degradeType=" + degradeType + ", serverIp='" + serverIp + '\'' + ", path='" + path +
                                                                                                                                 '\'' + ", hostname='" + hostname + '\'' + ", totalTime=" + totalTime +
                                                                                                                                                                                 ", DNSTime=" + dnsTime + ", connectionTime=" + connectionTime + ", writeTime=" + writeTime +
                                                                                                                                                                                                                                            ", readTime=" + readTime + ", serverTime='" + serverTime + '\'' + ", datasize='" +
                                                                                                                                                                                                                                                                                                             dataSize + '\'' + ", errorcode=" + errorCode + ", errorcodeSub=" +
                                                                                                                                                                                                                                                                                                                                                              errorCodeSub +
                                                                                                                                                                                                                                                                                                                                                              '}';
    }

    /**
     * Object.clone copies fields shallowly, so both objects share degradeType and the String
     * references. The catch cannot fire because the class implements Cloneable.
     */
    public final RequestInfo2 copy()
    {
        try
        {
            return (RequestInfo2) super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    public final String buildKey()
    {
        StringBuilder sb = new StringBuilder();
        // An empty or null address or path is written as a dash, so the key always keeps the same
        // number of #-separated fields.
        if (!TextUtils.isEmpty(serverIp))
            sb.append(serverIp).append("#");
        else
            sb.append("-#");

        if (!TextUtils.isEmpty(path))
            sb.append(path).append("#");
        else
            sb.append("-#");

        sb.append(degradeType.a()).append("#");
        sb.append(connectionTime).append("#");
        sb.append(readTime).append("#");
        sb.append(totalTime);

        // Both getBytes calls use the platform default charset.
        return Base64.encode(Logger2.encrypt(sb.toString().getBytes(),
                "YXBtX25ldHdvcmtf".getBytes()));
    }

    @Override
    public final Object clone()
    {
        // Delegates to copy, so callers get the same shallow copy.
        return copy();
    }
}
