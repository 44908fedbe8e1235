package app.address;

/**
 * 描述: 自定义实现
 */
public interface AddressCustomizer {

    /**
     * 配置地址
     *
     * @param builder 地址构建器
     */
    void configure(Address.Builder builder);
}
