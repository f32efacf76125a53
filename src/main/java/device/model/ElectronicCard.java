/*
 * Holds a card id with an optional name and value; when either string is null, toString prints
 * null inside the quotes.
 */
package device.model;

import annotations.Nullable;

public final class ElectronicCard
{
    public int id;
    @Nullable
    public String name;
    @Nullable
    public String value;

    public ElectronicCard() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("ElectronicCard{id=").append(id).append(", name='").append(name).append("\', value='").append(value).append("\'}").toString();
    }
}
