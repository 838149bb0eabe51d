/*
 * Mutable room record with a private field, getter and setter for each property, covering
 * identity, salesman, schedule, viewer counts, status codes and four stream addresses. No method
 * does more than read or assign its own field, so nothing is validated or derived. Ints read 0 and
 * strings read null until a setter runs.
 */
package com.daltaro.guoling.bean.live_bean;

public class RoomBean {
    /**
     * Stored as a plain int, and 0 is also its value before any setter runs, so an unset channel
     * and channel 0 look the same.
     */
    private int channel;
    private String coverUrl;
    private String desc;
    /**
     * Start, end and preview times are all strings stored exactly as set, with no format check or
     * comparison here.
     */
    private String endTime;
    /**
     * The flv, hls, rtmp and udp addresses are four independent fields; setting one does not fill
     * the others.
     */
    private String flvUrl;
    private String hlsUrl;
    private int id;
    private int liveStatus;
    private String name;
    /**
     * Peak users, popularity and simuPopularity are three independent counters; no method here
     * derives one from another.
     */
    private int peekConcurrentUsers;
    private int popularity;
    private String previewTime;
    /**
     * Room number is text kept apart from the numeric id, so a value with leading zeros keeps
     * them.
     */
    private String roomNumber;
    private String rtmpUrl;
    /**
     * Salesman id and name are set separately, so nothing keeps them in step.
     */
    private int salesmanId;
    private String salesmanName;
    private String shareUrl;
    private int simuPopularity;
    private String startTime;
    private int type;
    private String udpUrl;

    public int getChannel() {
        return this.channel;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getFlvUrl() {
        return this.flvUrl;
    }

    public String getHlsUrl() {
        return this.hlsUrl;
    }

    public int getId() {
        return this.id;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public String getName() {
        return this.name;
    }

    public int getPeekConcurrentUsers() {
        return this.peekConcurrentUsers;
    }

    public int getPopularity() {
        return this.popularity;
    }

    public String getPreviewTime() {
        return this.previewTime;
    }

    public String getRoomNumber() {
        return this.roomNumber;
    }

    public String getRtmpUrl() {
        return this.rtmpUrl;
    }

    public int getSalesmanId() {
        return this.salesmanId;
    }

    public String getSalesmanName() {
        return this.salesmanName;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public int getSimuPopularity() {
        return this.simuPopularity;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getType() {
        return this.type;
    }

    public String getUdpUrl() {
        return this.udpUrl;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeekConcurrentUsers(int peekConcurrentUsers) {
        this.peekConcurrentUsers = peekConcurrentUsers;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPreviewTime(String previewTime) {
        this.previewTime = previewTime;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSimuPopularity(int simuPopularity) {
        this.simuPopularity = simuPopularity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUdpUrl(String udpUrl) {
        this.udpUrl = udpUrl;
    }
}
