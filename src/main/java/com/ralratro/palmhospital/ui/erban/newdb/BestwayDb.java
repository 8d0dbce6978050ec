/*
 * Declares the local cache as seven groups of get, delete and insert, one group per kind of data.
 * Only articles come back as a typed list. Every other getter returns the stored JSON string for
 * the caller to parse, while its insert takes the model object.
 */
package com.ralratro.palmhospital.ui.erban.newdb;

import com.ralratro.palmhospital.ui.erban.model.Articlebean;
import com.ralratro.palmhospital.ui.erban.model.Cityinfonew;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;
import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;
import com.ralratro.palmhospital.ui.erban.model.Taocan;

import java.util.List;

public interface BestwayDb {
    List<Articlebean.ListsBean> getarticle();
    void deletearticle();
    void insertarticle(List<Articlebean.ListsBean> articlesbean);

    /**
     * Inserts add rows without replacing them, so a delete before each insert keeps one stored
     * entry per group.
     */
    String gethospitallist();
    void deletehospitallist();
    void inserthospitallist(Hospitallist hospitallist);

    String getcombolist();
    void deletecombolist();
    void insertcombolist(Taocan taocan);

    String getmedical();
    void deletemedical();
    void insertmedical(Medicalinfo medicalinfo);

    String getcitylist();
    void deletecitylist();
    void insertcitylist(QueryAllCity queryAllCity);

    String getbasedata();
    void deletebasedata();
    void insertbasedata(HomePage homePage);

    String getcityinfo();
    void deletecityinfo();
    void insertcityinfo(Cityinfonew cityinfonew);
}
