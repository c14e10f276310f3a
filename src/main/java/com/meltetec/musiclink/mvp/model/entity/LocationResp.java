/*
 * Response with a city section and a cn section, each holding visit and click lists. City entries
 * carry an _id object with country and city fields, cn entries carry a plain string _id, and both
 * carry count and click ints.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class LocationResp {


    public CityBean city;
    public CnBean cn;

    public static class CityBean {
        public List<VisitClickBean> visit;
        public List<VisitClickBean> click;
    }

    public static class CnBean {
        public List<VisitClickBeanX> visit;
        public List<VisitClickBeanX> click;
    }

    public static class VisitClickBean {

        public IdBean _id;
        public int count;
        public int click;


    }

    public static class VisitClickBeanX {

        public String _id;
        public int count;
        public int click;


    }

    public static class IdBean {

        public String country;
        public String city;

    }
}
