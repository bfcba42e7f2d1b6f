package org.altbeacon.beaconreference;

public final class R {

    public static final class id {
    	public static final int Button01 = 0x7f1005c6;
    	public static final int monitoringText = 0x7f1005c5;
        public static final int rangingText = 0x7f1005fc;
        public static final int textView1 = 0x7f1005c4;
        
        public static final int connection_state = 0x7f100c43;
        public static final int data_value = 0x7f100c44;
        public static final int gatt_services_list = 0x7f100c45;

        public static final int device_address = 0x7f100c42;
        public static final int device_name = 0x7f101179;
        public static final int device_beacon_uuid = 0x7f10117a;
        public static final int device_major_minor = 0x7f10117b;
        public static final int device_txPower_rssi = 0x7f10117c;
        public static final int device_all = 0x7f10117d;
        
    }

    public static final class layout {
    	public static final int activity_monitoring = 0x7f040100;
        public static final int activity_ranging = 0x7f040116;
        public static final int actionbar_indeterminate_progress = 0x7f04001b;
        public static final int gatt_services_characteristics = 0x7f0402d8;
        public static final int listitem_device = 0x7f040472;
        
    }

    public static final class string {
        public static final int menu_connect = 0x7f090964;
        public static final int menu_scan = 0x7f090966;
        public static final int menu_stop = 0x7f090967;
        public static final int connected = 0x7f0903d7;
        public static final int disconnected = 0x7f0905cf;
        public static final int no_data = 0x7f090a25;
        public static final int unknown_service = 0x7f0913e0;
        public static final int unknown_characteristic = 0x7f0913de;
        public static final int label_device_address = 0x7f0908cd;
        public static final int label_state = 0x7f0908ce;
        public static final int label_data = 0x7f0908cc;
        
        public static final int menu_disconnect  = 0x7f090965;

        public static final int app_name = 0x7f0900e9;
        public static final int error_bluetooth_not_supported = 0x7f090640;
        public static final int ble_not_supported = 0x7f090145;
        public static final int title_devices = 0x7f0912a7;
        public static final int unknown_device = 0x7f0913df;
        
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0b000c;
        public static final int AppTheme = 0x7f0b00af;
    }

}
