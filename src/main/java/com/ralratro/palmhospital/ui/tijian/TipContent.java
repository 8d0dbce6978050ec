/*
 * Plain data holder with public fields and no behavior, so callers read and write the fields
 * directly.
 */
package com.ralratro.palmhospital.ui.tijian;

public class TipContent {
    public int Status;
    public String Name;
    public String OtherName;
    public String SimpleName;
    public int SchoolNo;
    public int Sort;
    public int IsHot;
    public String CreateDatetime;
}
