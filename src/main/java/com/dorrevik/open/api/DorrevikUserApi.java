/*
 * Supplies the user interface by inheriting OfflineEverUserImpl unchanged, adding no members.
 */
package com.dorrevik.open.api;

import com.weibo.game.eversdk.impl.OfflineEverUserImpl;
import com.weibo.game.eversdk.interfaces.IEverUser;

public class DorrevikUserApi extends OfflineEverUserImpl implements IEverUser {
	
}
