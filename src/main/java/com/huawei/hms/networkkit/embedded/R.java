package com.huawei.hms.networkkit.embedded;

public final class R {

 private R() {

 }

 public static final class array {

  private array() {
  }

  public static int huawei_module_network_services = 0x7f030000;

 }

 public static final class string {

  private string() {
  }

  public static int networkkit_httpdns_domain = 0x7f1100c5;

  public static int spec_ip_0 = 0x7f1100e0;

  public static int spec_ip_1 = 0x7f1100e1;

  public static int spec_ip_2 = 0x7f1100e2;

 }
}
