/*
 * Flat copy of a CMCategory's id, name, type, flags and relation string, taken once in the
 * constructor and editable afterwards through plain setters. Each getter returns the stored copy,
 * so later changes to the category are not seen here, and changes here do not reach the category.
 * The sub-group flag is the only field the constructor does not fill; it must be set separately by
 * whoever knows the category's children.
 */
package com.galretra.model;

import ae.galdetor.arena.configurationManager.db.model.CMCategory;

/**
 * to present the CMCategory info
 */
public class GroupInfo {
    /**
     * category id
     */
    private long id;
    /**
     * is access point image
     */
    private boolean apimage;
    /**
     * is device group
     */
    private boolean device;
    /**
     * is has firmware
     */
    private boolean firmware;
    /**
     * is has firmware file
     */
    private boolean firmwareFile;
    /**
     * HM category
     */
    private Long hmCategory;
    /**
     * group name
     */
    private String name;
    /**
     * is reachable
     */
    private boolean reachable;
    /**
     * is has runningConfig
     */
    private boolean runningConfig;
    /**
     * is has script
     */
    private boolean script;
    /**
     * is has StartupConfig
     */
    private boolean startupConfig;
    /**
     * is has template
     */
    private boolean template;
    /**
     * category type
     */
    private int type;

    /**
     * has sub group
     */
    private boolean hasSubGroup;

    /**
     * Copied from the category's getRelationString; nothing here parses or checks it, so it may be
     * null if the category's is.
     */
    private String relationString;

    /**
     * Reads every value from the category once, so the category must not be null; each flag is
     * copied from the matching is-method of CMCategory.
     */
    public GroupInfo(CMCategory cmcategory) {
        this.id = cmcategory.getId();
        this.apimage = cmcategory.isAPImage();
        this.device = cmcategory.isDevice();
        this.firmware = cmcategory.isFirmware();
        this.firmwareFile = cmcategory.isFirmwareFile();
        // Kept as a boxed Long, so a category with no HM category value leaves this null rather
        // than zero.
        this.hmCategory = cmcategory.getHmCategory();
        this.name = cmcategory.getName();
        this.reachable = cmcategory.isReachable();
        this.runningConfig = cmcategory.isRunningConfig();
        this.script = cmcategory.isScript();
        this.startupConfig = cmcategory.isStartupConfig();
        this.template = cmcategory.isTemplate();
        this.type = cmcategory.getType();
        this.relationString = cmcategory.getRelationString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isApimage() {
        return apimage;
    }

    public void setApimage(boolean apimage) {
        this.apimage = apimage;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public boolean isFirmware() {
        return firmware;
    }

    public void setFirmware(boolean firmware) {
        this.firmware = firmware;
    }

    public boolean isFirmwareFile() {
        return firmwareFile;
    }

    public void setFirmwareFile(boolean firmwareFile) {
        this.firmwareFile = firmwareFile;
    }

    public Long getHmCategory() {
        return hmCategory;
    }

    public void setHmCategory(Long hmCategory) {
        this.hmCategory = hmCategory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isRunningConfig() {
        return runningConfig;
    }

    public void setRunningConfig(boolean runningConfig) {
        this.runningConfig = runningConfig;
    }

    public boolean isScript() {
        return script;
    }

    public void setScript(boolean script) {
        this.script = script;
    }

    public boolean isStartupConfig() {
        return startupConfig;
    }

    public void setStartupConfig(boolean startupConfig) {
        this.startupConfig = startupConfig;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stays false after construction, because the constructor does not set it; it changes only
     * through setHasSubGroup.
     */
    public boolean isHasSubGroup() {
        return hasSubGroup;
    }

    public void setHasSubGroup(boolean hasSubGroup) {
        this.hasSubGroup = hasSubGroup;
    }

    public String getRelationString() {
        return relationString;
    }

    public void setRelationString(String relationString) {
        this.relationString = relationString;
    }
}
