/*
 * Plain holder of a screen template id and its list of media items.
 */
package com.bellevio.pointofsale.model;

import java.util.List;

public class SideScreen {
    public int screenTemplateId;
    public List<SideScreenMedia> medias;
}
