/*
 * Maps each tool kind to a display label and an integer code, and turns a code back into its
 * constant through getByValue.
 */
package com.milanix.shilixiaoyuanapp.model.Enum;

public enum ToolType {

    BX("报销", 5),
    BXIU("报修", 10),
    CG("采购", 4),
    CC("出差", 6),
    GZ("公章", 9),
    QJ("请假", 7),
    YT("议题", 8),
    WPLQ("物品领取", 3)
    ;

    public  String name;
    public  int type;

    ToolType(int type) {
        this.setName(name);
        this.setType(type);
    }
    ToolType(String name, int type) {
        this.setName(name);
        this.setType(type);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Each enum constant is one shared instance, so changing type here also changes what
     * getByValue finds everywhere.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scans the constants in declaration order and returns the first whose current type equals
     * value, or null if none does; for example, 7 gives QJ and 1 gives null.
     */
    public static ToolType getByValue(int value){
        for (ToolType toolTypeEnum : ToolType.values()) {
            if (toolTypeEnum.getType() == value){
                return toolTypeEnum;
            }
        }
        return null;
    }
}
