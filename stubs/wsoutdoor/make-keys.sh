#!/bin/sh
# Makes, once, the key store of the WS_OutDoor server stand-in (a self-signed certificate for
# localhost) and a trust store holding its certificate, into the folder given as $1.
set -e
dir=$1
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/server.cer"
keytool -genkeypair -alias wsoutdoor -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=localhost" -ext SAN=dns:localhost,ip:127.0.0.1 \
  -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -alias wsoutdoor -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.cer"
keytool -importcert -noprompt -alias wsoutdoor -file "$dir/server.cer" \
  -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit
