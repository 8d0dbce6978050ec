package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HealthCoinVo implements Serializable {

    private String generatorType;
    private String coinCount;

    public String getGeneratorType() {
        return generatorType;
    }

    public String getCoinCount() {
        return coinCount;
    }
}
