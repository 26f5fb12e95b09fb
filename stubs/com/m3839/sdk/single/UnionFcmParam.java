package com.m3839.sdk.single;

/**
 * Stand-in for the HaoYou sign-in SDK (not served by any registry): the game's sign-in parameters.
 */
public class UnionFcmParam {
    final String gameId;

    private UnionFcmParam(Builder builder) {
        gameId = builder.gameId;
    }

    public static class Builder {
        private String gameId;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        /**
         * The stand-in shows no screens, so the orientation is not kept.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(this);
        }
    }
}
