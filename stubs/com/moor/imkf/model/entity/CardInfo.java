// Stand-in for CardInfo of the 7moor customer-service IM SDK (com.moor.imkf.model.entity), which
// no registry here serves. Written from its callers in this app.
package com.moor.imkf.model.entity;

import java.io.Serializable;

/** The goods card sent into a customer-service chat. */
public class CardInfo implements Serializable {
    public String title;
    public String icon;
    public String name;
    public String concent;
    public String url;
}
