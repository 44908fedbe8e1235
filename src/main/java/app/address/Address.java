/*
 * Builds an immutable postal address whose fields are copied once from a mutable Builder. Callers
 * fill the builder through its chained setters, then build() joins the parts into one address
 * string and passes the builder to the Address constructor, which reads each field back through
 * the builder's static getters. Country code and postal code are carried along but never enter the
 * joined string.
 */
package app.address;

/**
 * 描述: 地址
 */
public final class Address {

    public final String country;        //国家         eg:中国
    public final String countryCode;    //国家代码      CHN
    public final String state;          //州/省 市     上海市
    public final String city;           //城市          上海市
    public final String postalCode;     //邮政编码
    public final String district;       //区/县         浦东新区
    public final String street;         //街/路
    public final String detail;         //门牌
    /**
     * Comes from the builder's address, which build() fills with the joined parts, or null when no
     * part was set and the builder's own address field was left at its default.
     */
    public final String address;       //地址

    /**
     * Copies the builder's fields as they stand, so calling this directly rather than through
     * build() leaves address at whatever the builder already holds.
     */
    public Address(Builder builder) {
        country = builder.getCountry(builder);
        countryCode = builder.getCountryCode(builder);
        state = builder.getState(builder);
        city = builder.getCity(builder);
        postalCode = builder.getPostalCode(builder);
        district = builder.getDistrict(builder);
        street = builder.getStreet(builder);
        detail = builder.getDetail(builder);
        address = builder.getAddress(builder);
    }

    /**
     * Every field is public and starts null; setters return the builder so calls can be chained.
     */
    public static class Builder {

        public String country = null;
        public String countryCode = null;
        public String state = null;
        public String city = null;
        public String postalCode = null;
        public String district = null;
        public String street = null;
        public String detail = null;
        public String address = null;


        /**
         * The getters are static and take the builder explicitly; the constructor calls them
         * through an instance, which Java resolves statically.
         */
        public static String getCountry(Builder builder) {
            return builder.country;
        }

        public static String getCountryCode(Builder builder) {
            return builder.countryCode;
        }

        public static String getState(Builder builder) {
            return builder.state;
        }

        public static String getCity(Builder builder) {
            return builder.city;
        }

        public static String getPostalCode(Builder builder) {
            return builder.postalCode;
        }

        public static String getDistrict(Builder builder) {
            return builder.district;
        }

        public static String getStreet(Builder builder) {
            return builder.street;
        }

        public static String getDetail(Builder builder) {
            return builder.detail;
        }

        public static String getAddress(Builder builder) {
            return builder.address;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setStreet(String street) {
            this.street = street;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        /**
         * Joins the set parts in the order country, state, city, district, street, detail with no
         * separators; null parts are skipped.
         */
        public Address build() {
            StringBuffer addressBuffer = new StringBuffer();
            if (country != null) {
                addressBuffer.append(country);
            }
            if (state != null) {
                addressBuffer.append(state);
            }
            // 直辖市的省与市同名, 不重复拼接城市
            if (city != null) {
                // The city is dropped only when state and city both contain the same one of the
                // four names; e.g. state 上海市, city 上海市, district 浦东新区 give 上海市浦东新区, while state
                // 浙江省, city 杭州市 give 浙江省杭州市.
                if (state == null
                        || (!(state.contains("北京") && city.contains("北京"))
                        && !(state.contains("上海") && city.contains("上海"))
                        && !(state.contains("天津") && city.contains("天津"))
                        && !(state.contains("重庆") && city.contains("重庆")))) {
                    addressBuffer.append(city);
                }
            }
            if (district != null) {
                addressBuffer.append(district);
            }
            if (street != null) {
                addressBuffer.append(street);
            }
            if (detail != null) {
                addressBuffer.append(detail);
            }

            // When nothing was appended, address is not overwritten, so a value already on this
            // builder survives.
            if (addressBuffer.length() > 0) {
                address = addressBuffer.toString();
            }
            return new Address(this);
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setDistrict(String district) {
            this.district = district;
            return this;
        }
    }

}
