/*
 * Immutable value holding one recommended game name. Equality and hashing use that name alone, so
 * two instances with the same name match in sets and maps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GameSearchRecomm {

    public final String gameName;

    public GameSearchRecomm(String gameName) {
        // A null name is rejected with the Kotlin parameter check, naming "recommSearchGameName".
        if (gameName == null) {
            Intrinsics.checkParameterIsNotNull(null, "recommSearchGameName");
            throw null;
        }
        this.gameName = gameName;
    }


    @Override
    public boolean equals(Object obj) {
        // The same reference is always equal; otherwise the other object must be a
        // GameSearchRecomm with an equal name.
        return this != obj ? obj instanceof GameSearchRecomm && Intrinsics.areEqual(this.gameName, ((GameSearchRecomm)obj).gameName) : true;
    }

    @Override
    public int hashCode() {
        String name = this.gameName;
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(StringUtils.builder("GameSearchRecomm(recommSearchGameName="), this.gameName, ")");
    }
}
