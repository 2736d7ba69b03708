/*
 * Declares only an empty nested DataBean, so it holds no data.
 */
package com.bradano.action.bean;

public class GetApplicantTypeBean {
    public static class DataBean {
    }
}
