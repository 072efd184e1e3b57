#!/usr/bin/env bash
# The Android half of the build, which Maven has no plug-in for (run by the pom in generate-sources,
# after it copied the AARs to target/aars):
#  1. unpacks the AARs: their classes into target/aar-classes, their res/ kept;
#  2. compiles every res/ with Debian's aapt2 and links them once against framework-res.apk, the
#     app's ids fixed to the values in R.java (stable ids made from it, then checked);
#  3. writes each library's R class with the linked values and compiles it into target/aar-classes;
#  4. writes Robolectric's test_config.properties;
#  5. makes the stub server's self-signed certificate for the names in stubs/hosts, and a trust
#     store that holds it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.sydevo.newxupertvamehr
R_JAVA=src/main/java/com/sydevo/newxupertvamehr/R.java
mkdir -p $T/aar $T/aar-classes $T/res-flat $T/android/com/android/tools $T/stubs

# 1. AARs
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes
  done
done

# 2. Resources
awk '/public static final class/ { type = $5 }
     /public static int/ { name = $4; value = $6; sub(/;/, "", value)
       if (type == "style") gsub(/_/, ".", name)
       printf "'$APP':%s/%s = 0x%08x\n", type, name, value }' $R_JAVA > $T/stable-ids.txt
overlays=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $T/res-flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
    overlays+=(-R $T/res-flat/$n.zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" \
  -R $T/res-flat/app.zip --stable-ids $T/stable-ids.txt --output-text-symbols $T/R.txt \
  -o $T/resources.apk --java $T/r-linked
awk 'NR == FNR { split($0, a, " = "); want[a[1]] = a[2]; next }
     { key = "'$APP':" $2 "/" $3; if ($2 == "style") gsub(/_/, ".", key)
       if ((key in want) && want[key] != $4) { print "id of " key " is " $4 ", R.java has " want[key]; bad = 1 } }
     END { exit bad }' $T/stable-ids.txt $T/R.txt

# 3. Library R classes, each holding its AAR's symbols with the linked values
rm -rf $T/r-libs && mkdir -p $T/r-libs
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out=$T/r-libs/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" 'NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    { if ($2 != type) { if (type != "") print "}"; type = $2; print "public static final class " type " {" }
      k = $2 " " $3; v = (k in val) ? val[k] : ($1 == "int[]" ? "{ }" : "0")
      print "public static final " $1 " " $3 " = " v ";" }
    END { print "}\n}" }' $T/R.txt <(sort -s -k2,2 "$d/R.txt") > "$out"
done
find $T/r-libs -name R.java > $T/r-libs/sources.txt
javac -nowarn -d $T/aar-classes @$T/r-libs/sources.txt

# 4. Robolectric's view of the app
cat > $T/android/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$APP
EOF

# 5. The stub server's certificate, and the trust store the tests' JVM is given
if [ ! -f $T/stubs/truststore.p12 ]; then
  san=$(awk '!/^#/ && NF > 1 { printf "%sdns:%s", sep, $2; sep = "," }' stubs/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore $T/stubs/server.p12 -storepass changeit -keypass changeit -dname CN=stub -ext "SAN=$san"
  keytool -exportcert -alias stub -keystore $T/stubs/server.p12 -storepass changeit -file $T/stubs/stub.crt
  keytool -importcert -noprompt -alias stub -file $T/stubs/stub.crt -storetype PKCS12 \
    -keystore $T/stubs/truststore.p12 -storepass changeit
fi
