/*
 * Holds one template video's identifiers, media URLs, status strings and row type, and can go
 * through Java serialization because it is Serializable. Each field has several accessor names, so
 * code that fills it from server fields or database columns, and code that shows it, can each use
 * its own names while sharing one value. A value written through any setter of a group is what
 * every getter of that group returns. The only logic is plain reads and writes; nothing is derived
 * or checked.
 */
package model;

import java.io.Serializable;

/**
 * A template video from the server or the database. Several getters and setters read or write the
 * same field.
 */
public class VideoItem implements Serializable {
    /**
     * The id is read as getId or getVideoId and written as setId or setVideoId; each pair reaches
     * this same field.
     */
    private String id;
    private String name;
    private String thumbnail;
    /** "video_link" / database video_path. */
    private String videoLink;
    /** "video" / database video_webm: the URL the extension is taken from. */
    private String video;
    private String videoMp4;
    private String viewStatus;
    private String downloadStatus;
    private String shareStatus;
    private String extension;
    private String date;
    /** 1 for a video row; anything else is an ad row. */
    private int viewType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getVideoId() { return id; }
    public void setVideoId(String id) { this.id = id; }

    /**
     * getTitle returns whatever setName or setVideoName last stored, so a title shown in a list is
     * this name.
     */
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return name; }
    public void setVideoName(String name) { this.name = name; }

    /**
     * Three readers (getThumbnail, getThumb, getThumbnailUrl) and three writers share this one
     * thumbnail field.
     */
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getThumb() { return thumbnail; }
    public void setThumb(String thumbnail) { this.thumbnail = thumbnail; }
    public String getThumbnailUrl() { return thumbnail; }
    public void setVideoThumbnail(String thumbnail) { this.thumbnail = thumbnail; }

    /**
     * The video link has a single reader, getPath, but two writers, setPath and setVideoLink.
     */
    public String getPath() { return videoLink; }
    public void setPath(String videoLink) { this.videoLink = videoLink; }
    public void setVideoLink(String videoLink) { this.videoLink = videoLink; }

    /**
     * getWebm, getWebmUrl and getVideoUrl all return this one video URL.
     */
    public String getWebm() { return video; }
    public void setWebm(String video) { this.video = video; }
    public void setVideo(String video) { this.video = video; }
    public String getWebmUrl() { return video; }
    public String getVideoUrl() { return video; }

    /**
     * getShareUrl and getDownloadUrl both return this mp4 URL, so sharing and downloading use the
     * same link.
     */
    public String getMp4() { return videoMp4; }
    public void setMp4(String videoMp4) { this.videoMp4 = videoMp4; }
    public void setVideoMp4(String videoMp4) { this.videoMp4 = videoMp4; }
    public String getMp4Url() { return videoMp4; }
    public String getShareUrl() { return videoMp4; }
    public String getDownloadUrl() { return videoMp4; }

    /**
     * Six readers return viewStatus: getViewStatus, getViews, getView, getViewCount, getSubtitle
     * and getDuration.
     */
    public String getViewStatus() { return viewStatus; }
    public void setViewStatus(String viewStatus) { this.viewStatus = viewStatus; }
    public String getViews() { return viewStatus; }
    public void setViews(String viewStatus) { this.viewStatus = viewStatus; }
    public String getView() { return viewStatus; }
    public String getViewCount() { return viewStatus; }
    public String getSubtitle() { return viewStatus; }
    public String getDuration() { return viewStatus; }

    /**
     * Six readers return downloadStatus, including getLikeCount and getDetails.
     */
    public String getDownloadStatus() { return downloadStatus; }
    public void setDownloadStatus(String downloadStatus) { this.downloadStatus = downloadStatus; }
    public String getDownloads() { return downloadStatus; }
    public void setDownloads(String downloadStatus) { this.downloadStatus = downloadStatus; }
    public String getDownload() { return downloadStatus; }
    public String getLikeCount() { return downloadStatus; }
    public String getDetails() { return downloadStatus; }
    public String getDownloadCount() { return downloadStatus; }

    /**
     * getShareStatus, getShare, getSize and getShareCount all return shareStatus.
     */
    public String getShareStatus() { return shareStatus; }
    public void setShareStatus(String shareStatus) { this.shareStatus = shareStatus; }
    public String getShare() { return shareStatus; }
    public void setShare(String shareStatus) { this.shareStatus = shareStatus; }
    public String getSize() { return shareStatus; }
    public String getShareCount() { return shareStatus; }

    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    /**
     * A new object has viewType 0, which is not 1, so it counts as an ad row until a setter stores
     * 1.
     */
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public void setItemType(int viewType) { this.viewType = viewType; }
}
