/*
 * Wraps the JSON object whose icons array maps to a list of IconModel, as in the sample.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class IconsWrapper {

    /**
     * icons : [{"image":"","title":"ReverbNation","link":""},{"image":"","title":"twitter","link":""},{"image":"","title":"instagram","link":""}]
     */

    public List<IconModel> icons;


}
