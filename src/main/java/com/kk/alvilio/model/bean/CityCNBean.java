/*
 * Holds a region entry as plain data: a Name and a Code, plus a nested StateBean whose City list
 * holds CityBean entries with their own Name and Code. The fields keep their capitalized spelling,
 * so a mapper that matches fields by name needs keys spelled the same way.
 */
package com.kk.alvilio.model.bean;

import java.util.List;

/**
 * 中国城市List
 */

public class CityCNBean {

    private String Name;
    private String Code;
    /**
     * Stays null unless set, so callers must check it before calling getCity.
     */
    private StateBean State;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public StateBean getState() {
        return State;
    }

    public void setState(StateBean State) {
        this.State = State;
    }

    public static class StateBean {
        private List<CityBean> City;

        public List<CityBean> getCity() {
            return City;
        }

        public void setCity(List<CityBean> City) {
            this.City = City;
        }

        /**
         * Each city repeats the same Name and Code pair as the outer entry, one level down.
         */
        public static class CityBean {

            private String Name;
            private String Code;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }
        }
    }
}
