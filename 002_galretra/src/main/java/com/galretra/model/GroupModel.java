/*
 * Tree node for a category: a non-device category holds child nodes, and a device category holds
 * its running and startup configuration histories. Which lists exist is decided once, when the
 * node is built from a CMCategory.
 */
package com.galretra.model;

import ae.galdetor.arena.configurationManager.db.model.CMCategory;

import java.util.ArrayList;
import java.util.List;

public class GroupModel {
    
    private Long id;
    private String name;
    private boolean device;
    private List<GroupModel> childs;
    
    private List<History> runningConfigs;
    private List<History> startupConfigs;
    
    /**
     * Only the child list is created here; both configuration lists stay null until their setters
     * are called.
     */
    public GroupModel() {
        childs = new ArrayList<>();
    }
    
    public GroupModel(CMCategory cmcategory) {
        this.id = cmcategory.getId();
        this.name = cmcategory.getName();
        this.device = cmcategory.isDevice();
        
        // A device node gets the two configuration lists and a null child list; a non-device node
        // gets the reverse.
        if (this.device == false) {
            childs = new ArrayList<>();
        } else {
            runningConfigs = new ArrayList<>();
            startupConfigs = new ArrayList<>();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public List<GroupModel> getChilds() {
        return childs;
    }

    public void setChilds(List<GroupModel> childs) {
        this.childs = childs;
    }

    /**
     * Precondition: the child list exists, which is false for a node built from a device category
     * unless setChilds was called first; otherwise NullPointerException.
     */
    public void addChild(GroupModel model) {
        this.childs.add(model);
    }

    public List<History> getRunningConfigs() {
        return runningConfigs;
    }

    public void setRunningConfigs(List<History> runningConfigs) {
        this.runningConfigs = runningConfigs;
    }
    
    public List<History> getStartupConfigs() {
        return startupConfigs;
    }

    public void setStartupConfigs(List<History> startupConfigs) {
        this.startupConfigs = startupConfigs;
    }
    
    /**
     * Precondition: the running list exists, which holds only for device nodes or after
     * setRunningConfigs; otherwise NullPointerException.
     */
    public void addRunnngConfig(History running) {
        this.runningConfigs.add(running);
    }
    
    public void addStartupConfig(History startup) {
        this.startupConfigs.add(startup);
    }
}
