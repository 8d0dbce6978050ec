/* Stand-in for RongCloud's IM library (io.rong.imlib): no IM cloud here; the visitor's details for a customer-service chat. */
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    /**
     * RongCloud's builder takes many more visitor fields; this one keeps only nickName.
     */
    public static class Builder {
        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            CSCustomServiceInfo info = new CSCustomServiceInfo();
            info.nickName = nickName;
            return info;
        }
    }
}
