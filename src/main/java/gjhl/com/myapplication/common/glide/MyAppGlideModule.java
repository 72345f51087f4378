package gjhl.com.myapplication.common.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的全局使用配置
 * 注解处理器据此生成GlideApp等类
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

}
