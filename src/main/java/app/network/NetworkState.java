/*
 * Immutable snapshot of four connectivity flags with value equality, so two states built from the
 * same flags compare equal and hash alike; toString prints each flag by name. The constructor only
 * stores the flags.
 */
package app.network;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        sb.append(this.isNotRoaming);
        sb.append(')');
        return sb.toString();
    }

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        super();
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        // Two states are equal only when all four flags match; the comparison stops at the first
        // flag that differs.
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        } else {
            NetworkState state = (NetworkState)other;
            if (this.isConnected != state.isConnected) {
                return false;
            } else if (this.isValidated != state.isValidated) {
                return false;
            } else if (this.isMetered != state.isMetered) {
                return false;
            } else {
                return this.isNotRoaming == state.isNotRoaming;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 when true and 0 when false, and the flags are folded in
        // declaration order with a multiplier of 31. Example: all four true gives
        // ((31+1)*31+1)*31+1 = 30784, and all false gives 0.
        int connected = this.isConnected ? 1 : 0;
        int result = (connected != 0 ? 1 : connected) * 31;
        int validated = this.isValidated ? 1 : 0;
        result = (result + (validated != 0 ? 1 : validated)) * 31;
        int metered = this.isMetered ? 1 : 0;
        result = (result + (metered != 0 ? 1 : metered)) * 31;
        int notRoaming = this.isNotRoaming ? 1 : 0;
        return result + (notRoaming != 0 ? 1 : notRoaming);
    }
}
