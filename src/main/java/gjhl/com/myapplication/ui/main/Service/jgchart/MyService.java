package gjhl.com.myapplication.ui.main.Service.jgchart;

import cn.jpush.android.service.JCommonService;

/**
 * Adds nothing; all behaviour is inherited from JCommonService.
 */
public class MyService extends JCommonService {
}
