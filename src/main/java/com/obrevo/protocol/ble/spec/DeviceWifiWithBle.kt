/*
 * Decodes incoming BLE frames by function code into Wi‑Fi connection details, gateway addresses, 5
 * GHz support, MAC addresses, P2P data and phone-clone data, and encodes the same structures into
 * outgoing frames. onResponseReceived picks a branch by function code. Some branches fill a
 * one-shot listener property and then clear it, others report through bleCallback, and
 * multi-packet codes pass their bytes through feedPacketBuffer and dispatchPacketChunk. Those two
 * assemble frames in shared packet-buffer objects and hand each decoded frame to that buffer's
 * callback. When replyEnabled and the base class's server-side flag are both set, codes 6 and 9
 * make this device join the received network or reply with its own Wi‑Fi state. Every send method
 * does nothing but log unless GATT is connected and the MTU has been requested.
 */
package com.obrevo.protocol.ble.spec

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import callback.WelinkBleCallback
import com.transsion.devices.watchvp.WatchLog
import model.ConnectType
import model.CurrentWifiInfoPacket
import model.P2pInfo
import model.PhoneCloneInfo
import model.PhoneCloneInfoPacket
import model.Support5GAndMac
import model.WifiConfigPacket
import model.WifiConnectionInfo
import model.WifiInfoAndMacPacket
import packet.FixedPacketBuffer
import packet.PacketBuffer
import packet.VariablePacketBuffer
import obrevo.protocol.ble.gatt.base.BaseBleProtocol
import wificonfig.WifiConfigUtils
import wificonnect.WifiConnector
import wifiinfo.WifiInfoUtils

/**
 * The Wi‑Fi protocol layered on BaseBleProtocol. The context and MAC address go straight to the
 * base class, and the context is also used here for system services and for WifiConnector.
 */
class DeviceWifiWithBle constructor(mContext: Context, macAddress: String) :
    BaseBleProtocol(mContext, macAddress) {
	
	/**
	 * Must be true, together with BaseBleProtocol.isServerSide, before code 6 joins the received
	 * network and before an empty code 9 request is answered with local Wi‑Fi state. When false,
	 * those requests are still acknowledged but nothing else happens.
	 */
	@JvmField
	var replyEnabled: Boolean = false
	
	/**
	 * The callback properties from here to onP2pInfoReceived are one-shot. Each one is invoked
	 * once, for the first well-sized reply to its code, and is then set to null, so any later
	 * reply is dropped until a caller registers again.
	 */
	@JvmField
	var onConnectTypeReceived: ((ConnectType) -> Unit)? = null
	
	@JvmField
	var onSsidReceived: ((String) -> Unit)? = null
	
	@JvmField
	var onGatewayReceived: ((String) -> Unit)? = null
	
	@JvmField
	var onSupport5GReceived: ((Boolean) -> Unit)? = null
	
	@JvmField
	var onPortReceived: ((Int) -> Unit)? = null
	
	@JvmField
	var onSupport5GAndMacReceived: ((Support5GAndMac) -> Unit)? = null
	
	@JvmField
	var onP2pInfoReceived: ((P2pInfo) -> Unit)? = null
	
	/**
	 * Entry point for every received frame. The run block yields whether the payload was accepted.
	 * Its branches either exit early with an explicit result or fall through to the trailing true.
	 * Unknown codes yield false. When isLastRequest is set, the result decides between an
	 * acknowledgement and a failure response.
	 */
	override fun onResponseReceived(
		functionCode: Byte, packetIndex: Int, isLastPacket: Boolean,
		isLastRequest: Boolean, value: List<Byte>
	) {
		WatchLog.info("functionCode is 0x" + String.format("%02x", functionCode))
		
		// The labelled run lets a branch return@handling a result without leaving
		// onResponseReceived. Branches whose size checks do not match also reach the trailing true
		// and are acknowledged as handled.
		val handled = run handling@{
			when (functionCode.toInt()) {
				0 -> {
					// An empty payload reports the error but does not stop the branch. The size
					// check on the next line then skips all parsing.
					if (value.isEmpty()) this.bleCallback?.onError(300)
					if (value.size >= 20) {
						// While the shared CurrentWifiInfoPacket buffer has a callback waiting,
						// the bytes are collected through feedPacketBuffer instead of being
						// decoded inline here.
						val packetBuffer = CurrentWifiInfoPacket.buffer
						if (packetBuffer.callback != null) {
							return@handling feedPacketBuffer(packetIndex, packetBuffer, value, isLastPacket)
						}
						
						// Layout: byte 0 is the connected flag, 1–6 the BSSID, 7 the RSSI, 8–9 the
						// link speed, 10–11 the frequency, 12 the score, 13–16 the IP, 17–20 the
						// gateway, 21 the security type, 22–23 the SSID and password lengths, and
						// then both strings. sendCurrentWifiInfo writes this same layout.
						val isConnected = (value[0].toInt() == 1)
						val bssid: String
						val rssi: Int
						val linkSpeed: Int
						val frequency: Int
						val score: Int
						val ipAddress: String
						val gatewayIp: String
						val securityType: Byte
						val ssid: String
						val password: String
						if (isConnected) {
							// A connected frame needs the full 24-byte fixed part before the
							// variable strings. A shorter one is rejected, which produces a
							// failure response.
							if (value.size < 24) {
								return@handling false
							}
							// %02x formats a Byte as unsigned hex, so the byte -1 becomes "ff".
							// Six bytes make a lowercase colon-separated address such as
							// "aa:bb:cc:00:11:22".
							bssid = String.format("%02x:", value[1])
								.plus(String.format("%02x:", value[2]))
								.plus(String.format("%02x:", value[3]))
								.plus(String.format("%02x:", value[4]))
								.plus(String.format("%02x:", value[5]))
								.plus(String.format("%02x", value[6]))
							// Signed on purpose: the byte 0xC4 becomes an RSSI of -60.
							rssi = value[7].toInt()
							// Big-endian 16-bit value, where masking keeps the sign from
							// spreading. For example, bytes 0x01 and 0x2C give 256 + 44 = 300.
							linkSpeed = (value[8].toInt() and 0xFF) shl 8 or ((value[9].toInt() and 0xFF) shl 0)
							frequency = (value[10].toInt() and 0xFF) shl 8 or ((value[11].toInt() and 0xFF) shl 0)
							score = value[12].toInt() and 0xFF
							ipAddress = (value[13].toInt() and 0xFF).toString() + "." + (value[14].toInt() and 0xFF) +
									"." + (value[15].toInt() and 0xFF) + "." + (value[16].toInt() and 0xFF)
							gatewayIp = (value[17].toInt() and 0xFF).toString() + "." + (value[18].toInt() and 0xFF) +
									"." + (value[19].toInt() and 0xFF) + "." + (value[20].toInt() and 0xFF)
							securityType = value[21]
							// The lengths are unsigned bytes, so each string is at most 255 bytes.
							// With an SSID length of 4, the SSID occupies indices 24–27 and the
							// password starts at 28.
							val ssidLength = value[22].toInt() and 0xFF
							val passwordLength = value[23].toInt() and 0xFF
							val ssidEnd = ssidLength + 24
							// Rejects a frame whose declared lengths run past the received bytes,
							// so subList cannot throw.
							if (passwordLength + ssidEnd > value.size) {
								return@handling false
							}
							ssid = CommonConstant.utf8String(value.subList(24, ssidEnd).toByteArray())
							password = CommonConstant.utf8String(value.subList(ssidEnd, passwordLength + ssidEnd).toByteArray())
						} else {
							// A disconnected frame carries no usable fields. Fixed placeholders
							// fill the record, with security type 3 and all-zero addresses.
							rssi = 0
							linkSpeed = 0
							frequency = 0
							score = 0
							securityType = 3
							bssid = "00:00:00:00:00:00"
							ssid = ""
							password = ""
							ipAddress = "0.0.0.0"
							gatewayIp = "0.0.0.0"
						}
						val wifiInfo = WifiConnectionInfo(
							isConnected,
							bssid,
							rssi,
							linkSpeed,
							frequency,
							score,
							ipAddress,
							gatewayIp,
							securityType,
							ssid,
							password
						)
						// The GATT link is closed before the callback fires, so the callback runs
						// with GATT already disconnected.
						WatchLog.info("tv已经连接上了phone连着的ap，现在断开gatt 连接")
						disconnect()
						this.bleCallback?.onCurrentWifiInfoReceived(wifiInfo)
					}
				}
				
				1 -> {
					if (value.isEmpty()) this.bleCallback?.onError(301)
					if (value.size == 2) {
						// The two bytes map positionally to the type and the subtype, in the same
						// order that sendConnectType writes them.
						this.onConnectTypeReceived?.invoke(ConnectType(value[0], value[1]))
						this.onConnectTypeReceived = null
					}
				}
				
				2 -> {
					if (value.isEmpty()) this.bleCallback?.onError(302)
					// Exactly six bytes are formatted as a colon-separated MAC string, even though
					// the listener is named for an SSID.
					if (value.size == 6) {
						this.onSsidReceived?.invoke((String.format("%02x:", value[0]))
								.plus(String.format("%02x:", value[1]))
								.plus(String.format("%02x:", value[2]))
								.plus(String.format("%02x:", value[3]))
								.plus(String.format("%02x:", value[4]))
								.plus(String.format("%02x", value[5])))
						this.onSsidReceived = null
					}
				}
				
				3 -> {
					if (value.isEmpty()) this.bleCallback?.onError(303)
					if (value.size == 4) {
						this.onGatewayReceived?.invoke(((((value[0].toInt() and 0xFF).toString() + "." + (value[1].toInt() and 0xFF)
							.toString() + "." + (value[2].toInt() and 0xFF).toString()) + "." + (value[3].toInt() and 0xFF)
								.toString())))
						this.onGatewayReceived = null
					}
				}
				
				4 -> {
					if (value.isEmpty()) this.bleCallback?.onError(304)
					if (value.size == 1) {
						// Only the byte value 1 means true. Any other value, including 2, reports
						// false.
						this.onSupport5GReceived?.invoke((value[0].toInt() == 1))
						this.onSupport5GReceived = null
					}
				}
				
				5 -> {
					if (value.isEmpty()) this.bleCallback?.onError(305)
					if (value.size == 2) {
						// Big-endian port built from two unsigned bytes. For example, 0x1F and
						// 0x90 give 8080.
						this.onPortReceived?.invoke(
								(value[0].toInt() and 0xFF).shl(8).or((value[1].toInt() shl 0) and 0xFF)
						)
						this.onPortReceived = null
					}
				}
				
				6 -> {
					if (value.isEmpty()) this.bleCallback?.onError(306)
					// The bytes are always fed to the WifiConfigPacket buffer. The result of that
					// feed, not the inline parsing below, decides this branch's outcome.
					if (value.size >= 10) {
						val fed = feedPacketBuffer(packetIndex, WifiConfigPacket.buffer, value, isLastPacket)
						
						// The inline parse and the network join happen only on the server side
						// with replies enabled. Layout: byte 0 is the 5 GHz flag, 1–4 the gateway,
						// 5–7 ports, 8–9 the SSID and password lengths, and the strings start at
						// 10.
						if (this.replyEnabled && BaseBleProtocol.isServerSide) {
							val isSupport5g = (value[0].toInt() == 1)
							
							val gateWayIp = (((((((value[1].toInt() and 0xFF).toString() + "." + (value[2].toInt() and 0xFF)
								.toString() + "." + (value[3].toInt() and 0xFF).toString()) + "." + (value[4].toInt() and 0xFF)
								.toString())))))
							
							val port1 = value[5].toInt()
							val port2 = value[6].toInt()
							val port3 = value[7].toInt()
							val ssidLength = value[8].toInt() and 0xFF
							val passwordLength = value[9].toInt() and 0xFF
							val ssidEnd = ssidLength + 10
							if (passwordLength + ssidEnd > value.size) {
								return@handling false
							}
							val ssid = CommonConstant.utf8String(
									value.subList(10, ssidEnd).toByteArray()
							)
							val password = CommonConstant.utf8String(
									value.subList(ssidEnd, passwordLength + ssidEnd).toByteArray()
							)
							val subnet = gateWayIp.substring(0, gateWayIp.lastIndexOf('.'))
							CommonConstant.remoteIpAddress = subnet + ".249"
							// the TV must not take the gateway's own address
							if (gateWayIp == CommonConstant.remoteIpAddress) {
								CommonConstant.remoteIpAddress = subnet + ".239"
							}
							WatchLog.info(
									"接收手机发送过来的 ssid :"
											+ ssid
											+ "  pwd : "
											+ "******"
											+ "  gatewayIp:"
											+ gateWayIp
											+ ", tv ip is "
											+ CommonConstant.remoteIpAddress
							)
							// The received credentials and gateway are handed to WifiConnector to
							// join the network. remoteIpAddress is already set before this call.
							WifiConnector.connect(
									mContext,
									isSupport5g,
									ssid,
									password,
									gateWayIp,
							)
						}
						// Reached whether or not the inline connect ran, so the acknowledgement
						// reflects only whether the buffered feed accepted the packet.
						return@handling fed
					}
				}
				
				7 -> {
					if (value.isEmpty()) this.bleCallback?.onError(307)
					if (value.size == 7) {
						this.onSupport5GAndMacReceived?.invoke(Support5GAndMac((value[0].toInt() == 1), ((((((String.format("%02x:", value[1]).plus(String.format("%02x:", value[2])))
							.plus(String.format("%02x:", value[3]))).plus(String.format("%02x:", value[4]))).plus(String.format("%02x:", value[5]))).plus(String.format(
							"%02x",
							value[6]
						))))))
						this.onSupport5GAndMacReceived = null
					}
				}
				
				8 -> {
					if (value.isEmpty()) this.bleCallback?.onError(308)
					if (value.size == 13) {
						this.onP2pInfoReceived?.invoke(P2pInfo(
								(value[11].toInt() and 0xFF).shl(8).or(
										(value[12].toInt() shl 0) and 0xFF
								),
								(((((String.format("%02x:", value[1]).plus(String.format("%02x:", value[2])))
									.plus(String.format("%02x:", value[3]))).plus(String.format("%02x:", value[4]))).plus(String.format("%02x:", value[5]))).plus(String.format(
									"%02x",
									value[6]
								))),
								(((((((value[7].toInt() and 0xFF).toString() + "." + (value[8].toInt() and 0xFF)
									.toString() + "." + (value[9].toInt() and 0xFF).toString())).plus(
										("." + (value[10].toInt() and 0xFF).toString())
								))))),
								(value[0].toInt() == 1)
						))
						this.onP2pInfoReceived = null
					}
				}
				
				9 -> {
					// A non-empty payload is the peer's answer and is decoded. An empty payload is
					// a request that this side answers with its own state.
					if (!value.isEmpty()) {
						// At least 25 bytes: 7 bytes of 5 GHz flag and MAC, then the 24-byte Wi‑Fi
						// block used by code 0, shifted by 7. A connected answer also needs 31
						// bytes before its strings.
						if (value.size >= 25) {
							val packetBuffer = WifiInfoAndMacPacket.buffer
							// As in code 0, a pending callback on the shared WifiInfoAndMacPacket
							// buffer takes priority over inline decoding.
							if (packetBuffer.callback != null) {
								return@handling feedPacketBuffer(packetIndex, packetBuffer, value, isLastPacket)
							}
							
							val support5Gand = (value[0].toInt() == 1)
							val mac = (((String.format("%02x:", value[1]).plus(String.format("%02x:", value[2]))).plus(String.format(
								"%02x:",
								value[3]
							)).plus(String.format("%02x:", value[4])).plus(String.format("%02x:", value[5])).plus(String.format(
								"%02x",
								value[6]
							))))
							// The peer's MAC is stored globally even when the frame is later
							// rejected as too short.
							CommonConstant.remoteMacAddress = mac
							val maskedWifiStatus = Support5GAndMac(
									support5Gand, mac
							)
							val isConnected = value[7].toInt() == 1
							val str21: String
							val num23: Int
							val num24: Int
							val num26: Int
							val num27: Int
							val ipAddress: String
							val str29: String
							val num29: Byte
							val str30: String
							val str31: String
							if (isConnected) {
								if (value.size < 31) {
									return@handling false
								}
								str21 = (((((String.format("%02x:", value[8]).plus(String.format("%02x:", value[9])))
									.plus(String.format("%02x:", value[10]))
									.plus(String.format("%02x:", value[11]))).plus(String.format(
									"%02x:",
									value[12]
								))).plus(String.format("%02x", value[13]))))
								num23 = value[14].toInt()
								num24 = (value[15].toInt() and 0xFF).shl(8) or ((value[16].toInt() and 0xFF) shl 0)
								num26 = ((value[17].toInt() and 0xFF).shl(8) or ((value[18].toInt() shl 0) and 0xFF))
								num27 = value[19].toInt() and 0xFF
								ipAddress = ((((((value[20].toInt() and 0xFF).toString() + "." + (value[21].toInt() and 0xFF)
									.toString() + "." + (value[22].toInt() and 0xFF).toString())).plus(
										("." + (value[23].toInt() and 0xFF).toString())
									))))
								// For a connected peer, the reported IP replaces the global
								// remoteIpAddress that code 6 may have derived.
								CommonConstant.remoteIpAddress = ipAddress
								str29 = ((((((value[24].toInt() and 0xFF).toString() + "." + (value[25].toInt() and 0xFF)
									.toString() + "." + (value[26].toInt() and 0xFF).toString())).plus(
										("." + (value[27].toInt() and 0xFF).toString())
									))))
								num29 = value[28]
								val num30 = value[29].toInt() and 0xFF
								val size2 = value[30].toInt() and 0xFF
								// Same bounds rule as code 0, with strings starting at index 31.
								// For example, an SSID length of 5 needs indices 31–35 before the
								// password.
								val num35 = num30 + 31
								if (size2 + num35 > value.size) {
									return@handling false
								}
								str30 = CommonConstant.utf8String(value.subList(31, num35).toByteArray())
								str31 = CommonConstant.utf8String(value.subList(
									num35,
									size2 + num35
								).toByteArray())
							} else {
								num23 = 0
								num24 = 0
								num26 = 0
								num27 = 0
								num29 = 3
								str21 = "00:00:00:00:00:00"
								str30 = ""
								str31 = ""
								ipAddress = "0.0.0.0"
								str29 = "0.0.0.0"
							}
							val wifiInfo = WifiConnectionInfo(
								isConnected,
								str21,
								num23,
								num24,
								num26,
								num27,
								ipAddress,
								str29,
								num29,
								str30,
								str31
							)
							// Both parts are reported in a single callback. The 5 GHz and MAC part
							// is built before the connected check, so it is present in either
							// case.
							this.bleCallback?.onWifiInfoAndSupport5GAndMacReceived(maskedWifiStatus, wifiInfo)
						}
					} else {
						if (this.replyEnabled && BaseBleProtocol.isServerSide) {
							val isSupport5g = WifiInfoUtils.isSupport5G(mContext)
							val str32 = WifiConfigUtils.getMacAddress()
							val wifiInfo: WifiInfo? = WifiInfoUtils.getConnectionInfo(mContext)
							if (wifiInfo == null) {
								WatchLog.warn("准备回复对端wifiInfo和SUPPORT5G_AND_MAC，但wifiInfo是null，停止回复")
								// This returns from onResponseReceived itself, not only from the
								// run block, so no acknowledgement or failure response is sent.
								return
							}
							WatchLog.info(("回复对端当前SUPPORT5G_AND_MAC信息(" + isSupport5g + "," + str32 + ")和wifi连接信息 : " + wifiInfo))
							val instance = mContext.getSystemService("connectivity") as ConnectivityManager
							// Network type 1 is passed to getNetworkInfo, and the !! assertion
							// throws if that call returns null.
							val networkInfo = instance.getNetworkInfo(1)!!
							if (networkInfo.isConnected) {
								val ssid: String = wifiInfo.ssid
								// The reply is sent from inside the password-query callback, so it
								// goes out only after the saved password for the current SSID has
								// been looked up.
								WifiConfigUtils.queryPassword(ssid) { pwd: String ->
									WatchLog.info("getCurrentWifiConfigStoreInfo 获取到的密码 pwd :" + "******")
									val maskedWifiStatus =
											Support5GAndMac(
													isSupport5g,
													str32
											)
									val bssid: String = if (wifiInfo.bssid == null) "00:00:00:00:00:00" else wifiInfo.bssid
									val rssi = wifiInfo.rssi
									val linkSpeed = wifiInfo.linkSpeed
									val frequency = wifiInfo.frequency
									val score = wifiInfo.score
									val ipLong = wifiInfo.ipAddress.toLong()
									val ipStr =
											((ipLong and 0xFFL).toString() +
													"." + (ipLong shr 8 and 0xFFL) +
													"." + (ipLong shr 16 and 0xFFL) + "." + (ipLong shr 24 and 0xFFL))
									val managerServiceName =
											getAppContext().getSystemService("wifi") as WifiManager
									val dhcpInfo = managerServiceName.dhcpInfo
									val gateWayIp2 = WifiConnector.intToIp(dhcpInfo.gateway)
									val p2: String = wifiInfo.ssid
									sendWifiInfoAndSupport5GAndMac(
											maskedWifiStatus,
											WifiConnectionInfo(
													true,
													bssid,
													rssi,
													linkSpeed,
													frequency,
													score,
													ipStr,
													gateWayIp2,
													3,
													p2,
													pwd
											)
									)
								}
							} else {
								// When disconnected, the reply still carries the local 5 GHz flag
								// and MAC, with placeholder connection fields.
								this.sendWifiInfoAndSupport5GAndMac(
										Support5GAndMac(
												isSupport5g,
												str32
										),
										WifiConnectionInfo(
												false,
												"00:00:00:00:00:00",
												0,
												0,
												0,
												0,
												"0.0.0.0",
												"0.0.0.0",
												0,
												"0",
												"0"
										)
								)
							}
							WatchLog.info(("转换后的ip是：" + WifiInfoUtils.intToIp(wifiInfo.ipAddress)))
						}
						this.bleCallback?.onError(309)
					}
				}
				
				10 -> {
					if (value.isEmpty()) this.bleCallback?.onError(310)
					// The 9-byte header holds the site, clone type, telecom and sub IDs, followed
					// by five unsigned length bytes for the strings that come after it.
					if (value.size >= 9) {
						val packetBuffer = PhoneCloneInfoPacket.buffer
						if (packetBuffer.callback != null) {
							return@handling feedPacketBuffer(packetIndex, packetBuffer, value, isLastPacket)
						}
						
						val siteId = (value[0].toInt() and 0xFF)
						val cloneType = (value[1].toInt() == 1)
						val telecomID = (value[2].toInt() and 0xFF)
						val subID = (value[3].toInt() and 0xFF)
						val mobile1sLength = (value[4].toInt() and 0xFF)
						val mobile2sLength = (value[5].toInt() and 0xFF)
						val mobile3sLength = (value[6].toInt() and 0xFF)
						val operatorLength = (value[7].toInt() and 0xFF)
						val qrcodeLength = (value[8].toInt() and 0xFF)
						// All five lengths must fit. For example, lengths 3, 0, 0, 2 and 5 need at
						// least 9 + 10 = 19 bytes.
						if (9 + mobile1sLength + mobile2sLength + mobile3sLength + operatorLength + qrcodeLength > value.size) {
							return@handling false
						}
						// The strings are cut in a fixed order, each starting where the previous
						// one ended: mobile1s from 9, then mobile2s, mobile3s, operator and
						// qrcode.
						var endIndex = mobile1sLength + 9
						val mobile1s = CommonConstant.utf8String(
								value.subList(9, endIndex).toByteArray()
						)
						var startIndex = endIndex
						endIndex = endIndex + mobile2sLength
						val mobile2s = CommonConstant.utf8String(
								value.subList(startIndex, endIndex).toByteArray()
						)
						startIndex = endIndex
						endIndex = endIndex + mobile3sLength
						val mobile3s = CommonConstant.utf8String(
								value.subList(startIndex, endIndex).toByteArray()
						)
						startIndex = endIndex
						endIndex = endIndex + operatorLength
						val operator = CommonConstant.utf8String(
								value.subList(startIndex, endIndex).toByteArray()
						)
						val qrcode = CommonConstant.utf8String(
								value.subList(endIndex, qrcodeLength + endIndex).toByteArray()
						)
						// The last three constructor arguments are fixed values here and do not
						// come from the payload.
						bleCallback?.onPhoneCloneInfoReceived(PhoneCloneInfo(
								siteId,
								cloneType,
								telecomID,
								subID,
								mobile1s,
								mobile2s,
								mobile3s,
								operator,
								qrcode,
								0,
								true,
								0
						))
					}
				}
				
				11 -> {
					if (!value.isEmpty()) {
						val callback: WelinkBleCallback? = this.bleCallback
						if (callback != null) {
							// the port number arrives as ASCII digits
							val targetString = StringBuilder()
							// Each byte is taken as one character, so the bytes '8' and '0' give
							// 80. Integer.parseInt throws if any byte is not a digit.
							for (number in value) {
								targetString.append(number.toInt().toChar().toString())
							}
							callback.onPortNumberReceived(Integer.parseInt(targetString.toString()))
						}
					} else {
						this.bleCallback?.onError(311)
					}
				}
				
				// Code 62 is accepted and acknowledged whether or not it carries a payload,
				// because the when result is discarded and the block ends in true.
				62 -> value.isEmpty()
				
				else -> {
					WatchLog.warn("This functionCode in hex " + String.format("%02x", functionCode) + " is not support yet !!")
					return@handling false
				}
			}
			true
		}
		
		// Only the final request of an exchange gets a reply. Success sends [low byte of
		// packetIndex, 0] back under the same function code.
		if (isLastRequest) {
			if (handled) {
				val response = byteArrayOf(packetIndex.toByte(), 0)
				if (CommonConstant.logLevel >= 3) {
					Log.i("obrevoBLE", "ResponseReceivedSuccess")
				}
				sendPacket(functionCode, true, response)
			} else {
				sendFailedResponse(functionCode, packetIndex)
			}
		}
	}
	
	/**
	 * Appends one packet's bytes to a shared buffer and dispatches each frame as soon as it is
	 * complete. It returns false on an out-of-order index or a decode failure. The buffer's
	 * lastIndex, buffer and callback persist between calls, and dispatchPacketChunk resets them
	 * when the last frame of a transfer finishes.
	 */
	fun feedPacketBuffer(
		packetIndex: Int,
		packetBuffer: PacketBuffer,
		value: List<Byte>,
		isLastPacket: Boolean
	): Boolean {
		// only the next packet in sequence is accepted; after 255 the index wraps to 0
		val lastIndex = packetBuffer.lastIndex
		// For example, with lastIndex 4 only index 5 is accepted, and with lastIndex 255 only 0 is
		// accepted. After a reset to -1, the first accepted index is 0. A repeated index is
		// rejected.
		if (packetIndex - lastIndex != 1 && (packetIndex != 0 || lastIndex != 255)) {
			return false
		}
		
		// The index is recorded before any bytes are added, so a decode failure later in this
		// packet still advances the sequence.
		packetBuffer.lastIndex = packetIndex
		if (packetBuffer.buffer == null) {
			packetBuffer.buffer = ArrayList()
		}
		// Variable buffers are offered to dispatchPacketChunk after every byte. That method acts
		// only once the collected size equals totalSize().
		if (packetBuffer is VariablePacketBuffer) {
			val size = value.size - 1
			if (size >= 0) {
				var packetItemOffset = 0
				while (true) {
					val offsetIndex: Int = packetItemOffset + 1
					packetBuffer.buffer?.add(value[packetItemOffset])
					
					if (!dispatchPacketChunk(packetItemOffset, packetBuffer, value, isLastPacket)) {
						return false
					}
					
					if (offsetIndex > size) {
						return true
					}
					packetItemOffset = offsetIndex
				}
			}
		} else if (packetBuffer is FixedPacketBuffer) {
			// Fixed buffers first collect headerSize() bytes, read the payload length from the
			// header's last lengthFieldSize() bytes, and only then check each later byte for a
			// complete frame.
			val size = value.size - 1
			if (size >= 0) {
				var packetItemOffset = 0
				while (true) {
					val offsetIndex: Int = packetItemOffset + 1
					packetBuffer.buffer?.add(value[packetItemOffset])
					
					val packetBufferSize: Int = packetBuffer.buffer?.size ?: 0
					val functionParamsSize = packetBuffer.headerSize()
					// Dispatch is not tried while the header is still short, because totalSize()
					// is known only after parseLength.
					if (packetBufferSize >= functionParamsSize) {
						if (packetBufferSize == functionParamsSize) {
							// the header is complete: read the payload length from its tail
							val subList = packetBuffer.buffer?.subList(
								packetBufferSize - packetBuffer.lengthFieldSize(),
								packetBufferSize
							)
							if (subList != null) {
								packetBuffer.parseLength(subList)
								// A frame with no payload, where the total equals the header size,
								// is complete as soon as the header is, so it is dispatched right
								// away.
								if (packetBufferSize == packetBuffer.totalSize() &&
									!dispatchPacketChunk(packetItemOffset, packetBuffer, value, isLastPacket)
								) {
									return false
								}
							}
						} else if (!dispatchPacketChunk(packetItemOffset, packetBuffer, value, isLastPacket)) {
							return false
						}
					}
					
					// offsetIndex passing the last index means every byte of this packet has been
					// consumed.
					if (offsetIndex > size) {
						return true
					}
					packetItemOffset = offsetIndex
				}
			}
		}
		return true
	}
	
	/**
	 * Sends the type and subtype bytes under code 1, in the order that branch 1 reads them. Every
	 * send method in this class logs and drops the data unless GATT is connected and the MTU has
	 * been requested.
	 */
	fun sendConnectType(packet: ConnectType) {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			list2.add(packet.type)
			list2.add(packet.subType)
			sendPacket(
				1.toByte(),
				false,
				list2.toByteArray()
			)
			return
		}
		val mes = "sendTheFollowingConnectType Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Encodes the code 0 layout: a connected flag, then a 24-byte fixed part, then the strings.
	 * The disconnected form is the flag plus 23 zero-valued bytes, which still passes the
	 * receiver's 20-byte minimum.
	 */
	fun sendCurrentWifiInfo(packet: WifiConnectionInfo) {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			val connected = if (packet.isConnected) 1 else 0
			list2.add(connected.toByte())
			if (connected != 0) {
				list2.addAll(CommonConstant.macToBytes(packet.bssid).toList())
				// rssi, score and each string length are narrowed to one byte, so a value over 255
				// keeps only its low eight bits.
				list2.add(packet.rssi.toByte())
				list2.addAll(CommonConstant.intToBytes(packet.linkSpeed, 2).toList())
				list2.addAll(CommonConstant.intToBytes(packet.frequency, 2).toList())
				list2.add(packet.score.toByte())
				list2.addAll(CommonConstant.ipToBytes(packet.ipAddress).toList())
				list2.addAll(CommonConstant.ipToBytes(packet.gatewayIp).toList())
				list2.add(packet.securityType)
				// The lengths are counted in UTF‑8 bytes, not characters, matching the receiver's
				// subList offsets.
				val bytes3 = packet.ssid.toByteArray(Charsets.UTF_8)
				val bytes4 = packet.password.toByteArray(Charsets.UTF_8)
				list2.add(bytes3.size.toByte())
				list2.add(bytes4.size.toByte())
				list2.addAll(bytes3.toList())
				list2.addAll(bytes4.toList())
			} else {
				// In the disconnected form, the placeholder MAC and zeroed fields keep the frame
				// the same size as a connected frame's fixed part.
				list2.addAll(CommonConstant.macToBytes("00:00:00:00:00:00").toList())
				list2.add(0.toByte())
				list2.addAll(CommonConstant.intToBytes(0, 2).toList())
				list2.addAll(CommonConstant.intToBytes(0, 2).toList())
				list2.add(0.toByte())
				list2.addAll(CommonConstant.ipToBytes("0.0.0.0").toList())
				list2.addAll(CommonConstant.ipToBytes("0.0.0.0").toList())
				list2.add(0.toByte())
				list2.add(0.toByte())
				list2.add(0.toByte())
			}
			sendPacket(0.toByte(), false, list2.toByteArray())
			return
		}
		val mes = "sendCurrentWifiInfo Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Sends a constant MAC address under code 2, which branch 2 decodes as six bytes.
	 */
	fun sendMacAddress() {
		if (this.isGattConnected && this.isMtuRequested) {
			val buffer: ByteArray = CommonConstant.macToBytes(
				"11:22:33:DD:EE:FF"
			)
			sendPacket(2.toByte(), false, buffer)
			return
		}
		val mes = "sendMacAddress Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	fun sendIpAddress() {
		if (this.isGattConnected && this.isMtuRequested) {
			val buffer: ByteArray = CommonConstant.ipToBytes("192.168.49.56")
			sendPacket(3.toByte(), false, buffer)
			return
		}
		val mes = "sendIpAddress Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Writes the constant high byte first and then the low byte, two bytes in total under code 5,
	 * matching the big-endian read in branch 5.
	 */
	fun sendFrequency() {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			var i = 2
			while (--i >= 0) {
				list2.add((0x1699 shr (i * 8) and 0xFF).toByte())
			}
			sendPacket(5.toByte(), false, list2.toByteArray())
			return
		}
		val mes = "sendFrequency Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Sends the port as ASCII digits under code 11, the form that branch 11 parses back with
	 * Integer.parseInt.
	 */
	fun sendPortNumber() {
		if (this.isGattConnected && this.isMtuRequested) {
			val bytes =
				8121.toString().toByteArray(Charsets.UTF_8)
			sendPacket(11.toByte(), false, bytes)
			return
		}
		val mes = "sendPortNumber Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Produces the 13-byte layout that branch 8 requires: an enabled byte, a 6-byte MAC, a 4-byte
	 * IP and a 2-byte port.
	 */
	fun sendP2pInfo(packet: P2pInfo) {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			list2.add((if (packet.enabled) 1 else 0).toByte())
			val buffer: ByteArray = CommonConstant.macToBytes(packet.mac)
			list2.addAll(buffer.toList())
			val buffer2: ByteArray = CommonConstant.ipToBytes(packet.ip)
			list2.addAll(buffer2.toList())
			list2.addAll(CommonConstant.intToBytes(packet.port, 2).toList())
			sendPacket(8.toByte(), false, list2.toByteArray())
			return
		}
		val mes = "sendP2pInfo Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	fun sendSupport5GAndMac(packet: Support5GAndMac) {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			list2.add((if (packet.isSupport5G) 1 else 0).toByte())
			val buffer: ByteArray = CommonConstant.macToBytes(packet.mac)
			list2.addAll(buffer.toList())
			sendPacket(7.toByte(), false, list2.toByteArray())
			return
		}
		val mes = "sendSupport5GAndMac Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	/**
	 * Prefixes the 5 GHz flag and MAC to the code 0 Wi‑Fi layout and sends it under code 9. A
	 * connected frame's fixed part is 1 + 6 + 24 = 31 bytes, the minimum that branch 9 checks for.
	 */
	fun sendWifiInfoAndSupport5GAndMac(
		supportWifiStatus: Support5GAndMac, wifiConnInfo: WifiConnectionInfo
	) {
		if (this.isGattConnected && this.isMtuRequested) {
			val list2 = ArrayList<Byte>()
			list2.add((if (supportWifiStatus.isSupport5G) 1 else 0).toByte())
			val buffer: ByteArray = CommonConstant.macToBytes(supportWifiStatus.mac)
			list2.addAll(buffer.toList())
			val connected = if (wifiConnInfo.isConnected) 1 else 0
			list2.add(connected.toByte())
			if (connected != 0) {
				val buffer2: ByteArray = CommonConstant.macToBytes(wifiConnInfo.bssid)
				list2.addAll(buffer2.toList())
				list2.add(wifiConnInfo.rssi.toByte())
				list2.addAll(CommonConstant.intToBytes(wifiConnInfo.linkSpeed, 2).toList())
				list2.addAll(CommonConstant.intToBytes(wifiConnInfo.frequency, 2).toList())
				list2.add(wifiConnInfo.score.toByte())
				list2.addAll(CommonConstant.ipToBytes(wifiConnInfo.ipAddress).toList())
				list2.addAll(CommonConstant.ipToBytes(wifiConnInfo.gatewayIp).toList())
				list2.add(wifiConnInfo.securityType)
				val bytes3 = wifiConnInfo.ssid.toByteArray(Charsets.UTF_8)
				val bytes4 = wifiConnInfo.password.toByteArray(Charsets.UTF_8)
				list2.add(bytes3.size.toByte())
				list2.add(bytes4.size.toByte())
				list2.addAll(bytes3.toList())
				list2.addAll(bytes4.toList())
			} else {
				val buffer3: ByteArray = CommonConstant.macToBytes(
					"00:00:00:00:00:00"
				)
				list2.addAll(buffer3.toList())
				list2.add(0.toByte())
				list2.addAll(CommonConstant.intToBytes(0, 2).toList())
				list2.addAll(CommonConstant.intToBytes(0, 2).toList())
				list2.add(0.toByte())
				list2.addAll(CommonConstant.ipToBytes("0.0.0.0")
					.toList())
				list2.addAll(CommonConstant.ipToBytes("0.0.0.0")
					.toList())
				list2.add(0.toByte())
				list2.add(0.toByte())
				list2.add(0.toByte())
			}
			sendPacket(9.toByte(), false, list2.toByteArray())
			return
		}
		val mes = "sendWifiInfoAndSupport5GAndMac Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	fun sendIsSupport5G() {
		if (this.isGattConnected && this.isMtuRequested) {
			// Always reports 5 GHz support as the single byte 1, which branch 4 reads as true.
			sendPacket(4.toByte(), false, byteArrayOf(1))
			return
		}
		val mes = "sendIsSupport5G Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	fun sendPhoneCloneInfo(packet: PhoneCloneInfo) {
		if (this.isGattConnected && this.isMtuRequested) {
			// The frame body comes entirely from PhoneCloneInfo.toBytes() under code 10.
			sendPacket(
				10.toByte(),
				false,
				packet.toBytes()
			)
			return
		}
		val mes = "sendPhoneCloneInfo Error: GattConnect is " + this.isGattConnected +
				", mIsMTURequested is " + this.isMtuRequested
		if (CommonConstant.logLevel >= 1) {
			Log.e("obrevoBLE", mes)
		}
	}
	
	companion object {
		/**
		 * Hands the collected buffer to its callback once it holds a whole frame.
		 * Returns false if the frame could not be decoded.
		 */
		@JvmStatic
		fun dispatchPacketChunk(
			index: Int, packetBuffer: FixedPacketBuffer, value: List<Byte>, isLastPacket: Boolean
		): Boolean {
			val collected = packetBuffer.buffer
			// Nothing happens until exactly totalSize() bytes are collected. A call before that
			// point returns true with no effect.
			if (collected != null && collected.size == packetBuffer.totalSize()) {
				// The frame counts as the end of the transfer only if it closes on the last byte
				// of the last packet.
				val isComplete = isLastPacket && index == value.size - 1
				val tempPacketBuffer = packetBuffer.buffer
				if (tempPacketBuffer != null) {
					try {
						packetBuffer.callback?.invoke(packetBuffer.decode(tempPacketBuffer), isComplete)
					} catch (e: IndexOutOfBoundsException) {
						val mes = "error:" + e.message
						if (CommonConstant.logLevel >= 1) {
							Log.e("obrevoBLE", mes)
						}
						return false
					}
				}
				// Clearing lets the next frame in the same transfer collect into the same list.
				packetBuffer.buffer?.clear()
				
				// At the end of a transfer the one-shot callback is removed and the sequence is
				// reset to -1, so the next transfer must start at index 0 and onResponseReceived
				// goes back to inline decoding.
				if (isComplete) {
					packetBuffer.callback = null
					packetBuffer.buffer = null
					packetBuffer.lastIndex = -1
				}
			}
			return true
		}
	}

}
