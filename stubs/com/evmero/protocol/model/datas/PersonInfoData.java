// Stand-in for com.evmero.protocol.model.datas.PersonInfoData of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.evmero.protocol.model.datas;

public class PersonInfoData {
    private com.evmero.protocol.model.enums.ESex eSex;
    private int height;
    private int weight;
    private int age;
    private int stepAim;

    public PersonInfoData() {
    }

    public PersonInfoData(com.evmero.protocol.model.enums.ESex eSex, int height, int weight, int age, int stepAim) {
        this.eSex = eSex;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.stepAim = stepAim;
    }

    public com.evmero.protocol.model.enums.ESex getESex() {
        return eSex;
    }

    public void setESex(com.evmero.protocol.model.enums.ESex eSex) {
        this.eSex = eSex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStepAim() {
        return stepAim;
    }

    public void setStepAim(int stepAim) {
        this.stepAim = stepAim;
    }

    @Override
    public String toString() {
        return "PersonInfoData{" + "eSex=" + eSex + ", " + "height=" + height + ", " + "weight=" + weight + ", " + "age=" + age + ", " + "stepAim=" + stepAim + "}";
    }
}
