package utedata;

/** Stand-in for one of the UTE watch SDK's settings models (the vendor SDK: not rebuilt): the fields the app sets and reads. */
public class ContactEntry {
    public String name;
    public String number;

    public ContactEntry(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
