/*
 * Holds a report record made of string fields and two lists, of PictureVo and of ElementsVo, each
 * with a plain getter and setter. No field is checked or converted, so strings and lists stay null
 * until they are set.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicialReportVo implements Serializable {

    /**
     * tid is only stored; equality and hashing come from Object, so reports with the same tid are
     * still distinct objects in sets and maps.
     */
    private String tid;

    private String medicialTime;
    private String address;
    private String name;
    private String doctorRead;
    private String doctorAdvice;
    private String type;
    /**
     * isDeal is a String, not a boolean, so bean introspection sees a text property named isDeal
     * through getIsDeal, and callers must compare its text themselves.
     */
    private String isDeal;
    private String medicialCenterName;
    /**
     * Both lists are kept by reference: the setter stores the caller's ArrayList and the getter
     * hands back that same instance. Adding to or clearing the returned list therefore changes
     * this object, and a list that was never set stays null rather than becoming empty.
     */
    private ArrayList<PictureVo> pictureList;
    private ArrayList<ElementsVo> elementsList;
    private String medicialNumber;
    private String medicialSetName;
    /**
     * reportPath is plain text; nothing here checks that it names an existing file or location.
     */
    private String reportPath;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMedicialTime() {
        return medicialTime;
    }

    public void setMedicialTime(String medicialTime) {
        this.medicialTime = medicialTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoctorRead() {
        return doctorRead;
    }

    public void setDoctorRead(String doctorRead) {
        this.doctorRead = doctorRead;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedicialCenterName() {
        return medicialCenterName;
    }

    public void setMedicialCenterName(String medicialCenterName) {
        this.medicialCenterName = medicialCenterName;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public ArrayList<PictureVo> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<PictureVo> pictureList) {
        this.pictureList = pictureList;
    }

    public String getMedicialNumber() {
        return medicialNumber;
    }

    public void setMedicialNumber(String medicialNumber) {
        this.medicialNumber = medicialNumber;
    }

    public String getMedicialSetName() {
        return medicialSetName;
    }

    public void setMedicialSetName(String medicialSetName) {
        this.medicialSetName = medicialSetName;
    }

    public ArrayList<ElementsVo> getElementsList() {
        return elementsList;
    }

    public void setElementsList(ArrayList<ElementsVo> elementsList) {
        this.elementsList = elementsList;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }
}
