/*
 * This is a mutable record that carries one download between AriaFileDownload and the screens.
 * AriaFileDownload fills it through the three-argument constructor and the setters, and the app
 * passes it back to stop or cancel a task. Every field goes through a plain getter and setter with
 * no checks.
 */
package com.teldefen.m3u8downloader.entity;

/**
 * One download task as the app sees it. status: 0 waiting, 1 preparing, 2 running, 3 paused,
 * 4 done, 5 failed, -1 removed. redirectUrl is the local file, currentProgress the percent.
 */
public class VideoDownloadEntity {
    /**
     * Aria's task id. It is 0 until filled from a stored entity, and stopTask and cancelTask look
     * tasks up by it.
     */
    private long taskId;
    private String originalUrl;
    private String name;
    /**
     * Free text kept with the task in Aria; getExtendField reads it back.
     */
    private String extendField;
    private int status;
    private float currentProgress;
    /**
     * The bytes received so far, copied from Aria's currentProgress.
     */
    private long currentSize;
    /**
     * Already formatted for display, for example "1.5KB".
     */
    private String currentSpeed;
    private String redirectUrl;

    /**
     * Every field keeps its default, so status is 0, which also reads as waiting.
     */
    public VideoDownloadEntity() {
    }

    public VideoDownloadEntity(String originalUrl, String name, String extendField) {
        this.originalUrl = originalUrl;
        this.name = name;
        this.extendField = extendField;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtendField() {
        return extendField;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
