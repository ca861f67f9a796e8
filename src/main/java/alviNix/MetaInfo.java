/*
 * Plain data record of five public fields, each bound to a JSON name by annotation.
 */
package alviNix;

import fpDOJT9_painter.JsonName;

public class MetaInfo {

    @JsonName("")
    public int id;

    @JsonName("")
    public String name;

    @JsonName("")
    public int priority;

    @JsonName("")
    public String value;

    @JsonName("")
    public String tag;
}
