/*
 * Holds a three-level region tree under data: top-level regions as ListBean, each with a city
 * list, and each city with a district list. Every level repeats region_id and region_name, so
 * labels read the same way at any depth, but the three types are unrelated and need separate
 * handling.
 */
package com.bradano.action.bean;

import java.util.List;

public class DistrictReceiveBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String region_id;
            private String region_name;
            private List<CityBean> city;

            public String getRegion_id() { return region_id; }
            public String getRegion_name() { return region_name; }
            public List<CityBean> getCity() { return city; }

            public static class CityBean {
                private String region_id;
                private String region_name;
                private List<DistrictBean> district;

                public String getRegion_id() { return region_id; }
                public String getRegion_name() { return region_name; }
                public List<DistrictBean> getDistrict() { return district; }

                public static class DistrictBean {
                    /**
                     * Leaf level: there is no further list, so descent stops here.
                     */
                    private String region_id;
                    private String region_name;

                    public String getRegion_id() { return region_id; }
                    public String getRegion_name() { return region_name; }
                }
            }
        }
    }
}
