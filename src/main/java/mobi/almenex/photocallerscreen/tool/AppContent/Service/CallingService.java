package mobi.almenex.photocallerscreen.tool.AppContent.Service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener the caller screen names when it asks for the telecom media session
 * that answers a call. Being enabled is all it is for.
 */
public class CallingService extends NotificationListenerService {
}
