/*
 * Immutable value holding how many characters the driver and the passenger have used against a
 * shared limit. equals, hashCode and toString all cover the same three fields, so two instances
 * with equal counts and an equal limit compare equal and hash alike.
 */
package app.driver2;

import androidx.car.app.i_2;

import common.HashUtils;

public final class ChatCounters {
    public final int driverCharsUsed;
    public final int passengerCharsUsed;
    /**
     * One limit applies to both sides, and nothing here checks that either count stays at or below
     * it.
     */
    public final int charLimit;

    public ChatCounters(int driverCharsUsed, int passengerCharsUsed, int charLimit) {
        this.driverCharsUsed = driverCharsUsed;
        this.passengerCharsUsed = passengerCharsUsed;
        this.charLimit = charLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCounters)) {
            return false;
        }
        ChatCounters other = (ChatCounters) obj;
        if (this.driverCharsUsed != other.driverCharsUsed) {
            return false;
        }
        if (this.passengerCharsUsed != other.passengerCharsUsed) {
            return false;
        }
        return this.charLimit == other.charLimit;
    }

    @Override
    public final int hashCode() {
        // Folds in all three fields that equals compares, so equal objects always get equal
        // hashes.
        return Integer.hashCode(charLimit)
                + HashUtils.combine(passengerCharsUsed, (Integer.hashCode(driverCharsUsed) * 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatCounters(driverCharsUsed=");
        sb.append(driverCharsUsed);
        sb.append(", passengerCharsUsed=");
        sb.append(passengerCharsUsed);
        sb.append(", charLimit=");
        return i_2.o(sb, charLimit, ")");
    }
}
